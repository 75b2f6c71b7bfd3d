/*
 * Calls EmiCalculatorScreenKt.ResultCard again with the modifier, amounts and callback it was
 * built with, in the form Compose uses to restart a composable when its scope is invalidated.
 * invoke receives the new composer and an Integer that is only checked for null.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class EmiResultCardUpdater implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 callback;
    public final int changed;
    public final Modifier modifier;
    public final double principal;
    public final double totalInterest;
    public final double totalValue;

    public EmiResultCardUpdater(Modifier modifier, double principal, double totalInterest, double totalValue, kotlin.jvm.functions.Function0 callback, int changed) {
        this.modifier = modifier;
        this.principal = principal;
        this.totalInterest = totalInterest;
        this.totalValue = totalValue;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest flag bit before updateChangedFlags adjusts the stored flags
        // for this restart.
        EmiCalculatorScreenKt.ResultCard(this.modifier, this.principal, this.totalInterest, this.totalValue, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
