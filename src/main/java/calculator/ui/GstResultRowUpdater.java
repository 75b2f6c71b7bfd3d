/*
 * Restart callback that redraws a ResultRow when the Compose runtime calls it with a composer. It
 * holds the label, the value, the emphasis flag, the changed mask and the defaults mask from the
 * first call.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GstResultRowUpdater implements Function2 {
    public final String label;
    public final double value;
    /**
     * Passed as ResultRow's emphasized argument.
     */
    public final boolean enabled;
    public final int changed;
    /**
     * Passed through unchanged, so an argument left at its default, such as emphasized false,
     * stays defaulted on restart.
     */
    public final int defaults;

    public GstResultRowUpdater(String label, double value, boolean enabled, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored. The stored changed mask, with its low bit set, goes
        // through updateChangedFlags instead.
        GstCalculatorScreenKt.ResultRow(this.label, this.value, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
