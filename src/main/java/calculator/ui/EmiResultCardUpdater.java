package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Restart body that re-invokes ResultCard with the captured values when its scope recomposes.
 */
public final class EmiResultCardUpdater implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 callback;
    public final int changed;
    public final Modifier modifier;
    public final double principal;
    public final double totalInterest;
    public final double totalValue;

    public EmiResultCardUpdater(Modifier modifier, double d, double d2, double d3, kotlin.jvm.functions.Function0 callback, int i) {
        this.modifier = modifier;
        this.principal = d;
        this.totalInterest = d2;
        this.totalValue = d3;
        this.callback = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // OR-ing 1 forces the call to run. A null second argument throws before the call is made.
        EmiCalculatorScreenKt.ResultCard(this.modifier, this.principal, this.totalInterest, this.totalValue, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
