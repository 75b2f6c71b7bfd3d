/*
 * One replay class for two composables, HistoryDialog and CategoryDropdown, chosen by $r8$classId.
 * The three Object slots carry each target's own arguments, and the casts in invoke restore their
 * types. Because the casts run only at invoke, a classId paired with the wrong argument set is not
 * caught at construction and fails later with ClassCastException.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.store.CalculatorViewModel;
import app.store.HistoryStore;

import java.util.List;

public final class HistoryDialogOrDropdownUpdater implements Function2 {
    /**
     * 0 selects HistoryDialog; any other value selects CategoryDropdown.
     */
    public final int $r8$classId;
    /**
     * Given to both targets as the fourth argument, after the three Object slots.
     */
    public final Function1 $onSelectionChange;
    public final int $$changed;
    public final Object $firstArg;
    public final Object $secondArg;
    public final Object $thirdArg;

    /**
     * The caller must match the Object arguments to classId as laid out in the branch comments in
     * invoke.
     */
    public HistoryDialogOrDropdownUpdater(Object firstArg, Object secondArg, Object thirdArg, Function1 composeFunction1, int changed, int classId) {
        this.$r8$classId = classId;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
        this.$thirdArg = thirdArg;
        this.$onSelectionChange = composeFunction1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            // Here firstArg is a HistoryStore, secondArg a CalculatorViewModel and thirdArg a
            // Function0; the store is passed before the view model.
            case 0:
                int intValue = ((Number) changedArg).intValue();
                Object viewModel = this.$secondArg;
                Object historyStore = this.$firstArg;
                // The view model and store are read from the slots in swapped local order, but the
                // call passes the HistoryStore first, as HistoryDialog expects.
                HistoryDialogKt.HistoryDialog((HistoryStore) historyStore, (CalculatorViewModel) viewModel, (Function0) this.$thirdArg, this.$onSelectionChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Here firstArg is a Modifier, secondArg a UnitCategory and thirdArg a List, passed to
            // CategoryDropdown in that order.
            default:
                ((Number) changedArg).getClass();
                // Flags are built the same way as in the dialog branch: captured $$changed with
                // bit 0 set, then updateChangedFlags.
                UnitConverterKt.CategoryDropdown((Modifier) this.$firstArg, (UnitCategory) this.$secondArg, (List) this.$thirdArg, this.$onSelectionChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
