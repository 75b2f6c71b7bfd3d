/*
 * Function2 callback that re-runs one of two screen composables with the stored modifier and
 * change flags. Kind 0 calls AppScaffold, and any other kind calls FuelCalculatorScreen. Only the
 * composer argument is used.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenModifierContent implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int kind;

    public ScreenModifierContent(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // There is no check on kind: 1, 5 or -3 all reach the fuel screen.
        switch (this.kind) {
            case 0:
                // changed | 1 sets the lowest bit before updateChangedFlags. AppScaffold also gets
                // a trailing 0 that FuelCalculatorScreen does not take.
                AppScaffoldKt.AppScaffold(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            default:
                FuelCalculatorUiKt.FuelCalculatorScreen(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
