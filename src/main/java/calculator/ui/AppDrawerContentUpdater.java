/*
 * Replays AppDrawerContent with the selected tab, tab callback and option captured at
 * construction, so a recompose scope can redraw the drawer with whatever Composer it supplies. The
 * flags passed on come from the captured $$changed with its lowest bit set, run through
 * updateChangedFlags, rather than from the changedArg value.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class AppDrawerContentUpdater implements Function2 {
    public final int $option;
    public final int $$changed;
    public final Function1 $onTabSelected;
    public final CalculatorScreen $selectedTab;

    public AppDrawerContentUpdater(CalculatorScreen calculatorScreen, Function1 composeFunction1, int option, int changed) {
        this.$selectedTab = calculatorScreen;
        this.$onTabSelected = composeFunction1;
        this.$option = option;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        AppScaffoldKt.AppDrawerContent(this.$selectedTab, this.$onTabSelected, this.$option, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
