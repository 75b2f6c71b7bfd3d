/*
 * Lets a recompose scope redraw a donut chart from either the FD or the SIP screen without
 * re-running the enclosing composable.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two donuts: kind 0 replays AnimatedDonut, any other value replays Donut,
 * both with the same five captured arguments.
 */
public final class DonutUpdater implements Function2 {
    public final float $animatedProgress;
    public final double $consumedPercentage;
    /**
     * Stroke width and the surface variant colour travel as raw longs and reach the target
     * unchanged.
     */
    public final long $strokeWidth;
    public final long $surfaceVariant;
    public final double $totalBudget;
    /**
     * Fixed at construction: 0 selects AnimatedDonut, every other value selects Donut, so kind 1
     * and kind -1 both reach Donut.
     */
    public final int kind;
    public final int $$changed;

    public DonutUpdater(double consumedPercentage, double totalBudget, float animatedProgress, long strokeWidth, long surfaceVariant, int changed, int kind) {
        this.kind = kind;
        this.$consumedPercentage = consumedPercentage;
        this.$totalBudget = totalBudget;
        this.$animatedProgress = animatedProgress;
        this.$strokeWidth = strokeWidth;
        this.$surfaceVariant = surfaceVariant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting bit 0 before updateChangedFlags; with $$changed = 4 the input is 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FdCalculatorScreenKt.AnimatedDonut(this.$consumedPercentage, this.$totalBudget, this.$animatedProgress, this.$strokeWidth, this.$surfaceVariant, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Argument order matches AnimatedDonut above exactly, so the captured fields serve
                // both targets with no conversion.
                SipCalculatorScreenKt.Donut(this.$consumedPercentage, this.$totalBudget, this.$animatedProgress, this.$strokeWidth, this.$surfaceVariant, defaultComposer, defaultChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
