/*
 * Replays one of two results composables, the FD ResultsSummaryFd or the SIP ResultsCard, with the
 * same three captured amounts and click callback, so a recompose scope can redraw the summary
 * alone. kind, fixed at construction, picks the target, and the Composer comes from each invoke.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SwitchingResultsUpdater implements Function2 {
    public final int kind;
    public final int $$changed;
    /**
     * The three amounts go to the target in the order amount, returns, total; both targets take
     * them in that order.
     */
    public final double $amount;
    public final double $returns;
    public final double $total;
    /**
     * Passed through unchanged; invoking the updater never calls it directly.
     */
    public final Function0 $onClick;

    /**
     * kind picks the target composable and is never changed after construction.
     */
    public SwitchingResultsUpdater(double amount, double returns, double total, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.$amount = amount;
        this.$returns = returns;
        this.$total = total;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 selects ResultsSummaryFd; every other kind, e.g. 1, selects ResultsCard.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags; $$changed = 0
                // becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FdCalculatorScreenKt.ResultsSummaryFd(this.$amount, this.$returns, this.$total, this.$onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Same arguments and flag handling as the FD branch, so the two differ only in
                // which screen's composable is called.
                SipCalculatorScreenKt.ResultsCard(this.$amount, this.$returns, this.$total, this.$onClick, defaultComposer, defaultChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
