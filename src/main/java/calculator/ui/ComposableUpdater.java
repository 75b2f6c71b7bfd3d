package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.UnitValue;
import functions.ComposableFunction2;
import functions.ComposeFunction1;

/**
 * Restart callback that replays drawerContent with the selected tab, the tab callback and $option
 * captured from the previous call.
 */
public final class ComposableUpdater implements ComposableFunction2 {
    public final int $option;
    public final int $$changed;
    public final ComposeFunction1 $onTabSelected;
    public final CalculatorScreen $selectedTab;

    public ComposableUpdater(CalculatorScreen calculatorScreen, ComposeFunction1 composeFunction1, int option, int changed) {
        this.$selectedTab = calculatorScreen;
        this.$onTabSelected = composeFunction1;
        this.$option = option;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Bit 1 makes the restarted call run rather than skip.
        AppScaffoldKt.drawerContent(this.$selectedTab, this.$onTabSelected, this.$option, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
