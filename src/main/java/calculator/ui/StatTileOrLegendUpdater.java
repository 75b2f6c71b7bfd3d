package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatTileOrLegendUpdater implements Function2 {
    public final int kind;
    public final String title;
    public final long accent;
    public final String label;
    public final int changed;

    /**
     * The (String, long, String, int) argument order selects kind 1, the LegendRow.
     */
    public StatTileOrLegendUpdater(String title, long accent, String label, int changed) {
        this.kind = 1;
        this.title = title;
        this.accent = accent;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kind 0 composes StatTile, and any other kind composes LegendRow.
        switch (this.kind) {
            case 0:
                FdCalculatorScreenKt.StatTile(this.title, this.label, this.accent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                SipCalculatorScreenKt.LegendRow(this.title, this.accent, this.label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The (String, String, long, int) argument order selects kind 0, the StatTile. Swapping the
     * argument order changes what gets drawn.
     */
    public StatTileOrLegendUpdater(String title, String label, long accent, int changed) {
        this.kind = 0;
        this.title = title;
        this.label = label;
        this.accent = accent;
        this.changed = changed;
    }
}
