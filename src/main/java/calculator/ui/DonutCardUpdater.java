/*
 * Restart lambda for DonutCard: invoke repeats the call with the captured percentage and budget
 * and the Composer it receives, so the card can be recomposed on its own.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DonutCardUpdater implements Function2 {
    public final double $consumedPercentage;
    public final int $$changed;
    public final double $totalBudget;

    public DonutCardUpdater(double consumedPercentage, double totalBudget, int changed) {
        this.$consumedPercentage = consumedPercentage;
        this.$totalBudget = totalBudget;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Bit 0 of the captured flags is set before updateChangedFlags; for $$changed = 6 the
        // value handed in is 7.
        SipCalculatorScreenKt.DonutCard(this.$consumedPercentage, this.$totalBudget, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
