/*
 * Restarts one full screen composable when Compose recomposes its scope, with the screen fixed by
 * kind: 0 age, 1 EMI, 2 FD, 3 GST, 4 settings, 5 SIP, and any other value the unit converter.
 * Every screen gets the modifier and onBack captured at construction, plus flags derived from
 * changed. Each branch reads the composer from the first argument and unboxes the second only so
 * that a null throws.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ScreenUpdater implements kotlin.jvm.functions.Function2 {
    /**
     * Passed unchanged to whichever screen kind selects.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    public final int changed;
    public final Modifier modifier;
    /**
     * Values 0 to 5 pick a named screen; anything else, including negative values, falls through
     * to the unit converter.
     */
    public final int kind;

    public ScreenUpdater(Modifier modifier, kotlin.jvm.functions.Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changed 0 becomes 1 before updateChangedFlags, so the lowest bit is
                // always set on a restart.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AgeCalculatorScreenKt.AgeCalculatorScreen(this.modifier, this.onBack, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EmiCalculatorScreenKt.EmiCalculatorScreen(this.modifier, this.onBack, composer2, updateChangedFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FdCalculatorScreenKt.FdCalculatorScreen(this.modifier, this.onBack, composer3, updateChangedFlags);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GstCalculatorScreenKt.GstCalculatorScreen(this.modifier, this.onBack, composer4, updateChangedFlags);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsScreenKt.SettingsScreen(this.modifier, this.onBack, composer5, updateChangedFlags);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SipCalculatorScreenKt.SipCalculatorScreen(this.modifier, this.onBack, composer6, updateChangedFlags);
                break;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached for every kind outside 0 to 5.
                UnitConverterKt.UnitConverterScreen(this.modifier, this.onBack, composer7, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
