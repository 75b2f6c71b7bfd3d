/*
 * Restart lambda that re-invokes one of three composables chosen by variant: AppScaffold for 0,
 * TenureToggle for 1 and TenureToggleFD for any other value. first and second are stored untyped
 * and cast back per branch. Each branch forwards the captured modifier and the stored flags with
 * bit 0 set through updateChangedFlags, and none of them reads the changed argument.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.store.CalculatorViewModel;
import app.store.HistoryStore;

/**
 * Restart lambda. first and second change type with the variant: HistoryStore and view model for
 * 0, TenureUnit and callback for 1, TenureUnit and callback otherwise.
 */
public final class ScreenArgsComposable implements Function2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   public final Object first;
   public final Object second;
   public final Modifier modifier;
   public final int flags;

   /**
    * variant must match the kinds of first and second. A non-null value of another type makes the
    * cast in invoke throw ClassCastException.
    */
   public ScreenArgsComposable(Object first, Object second, Modifier modifier, int flags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            HistoryStore store = (HistoryStore) this.first;
            CalculatorViewModel controller = (CalculatorViewModel) this.second;
            Composer composer = (Composer) composerArg;
            // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for this
            // re-invocation. The same step is repeated in every branch.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // AppScaffold receives only the modifier, the composer and the updated flags, followed
            // by a trailing 0.
            AppScaffoldKt.AppScaffold(this.modifier, composer, updateChangedFlags, 0);
            break;
         }
         case 1: {
            TenureUnit unit = (TenureUnit) this.first;
            Function1 onSelect = (Function1) this.second;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // TenureToggle gets the current unit, the Function1 callback and the modifier, in that
            // order.
            EmiCalculatorScreenKt.TenureToggle(unit, onSelect, this.modifier, composer, updateChangedFlags);
            break;
         }
         default: {
            TenureUnit unit = (TenureUnit) this.first;
            Function1 onSelect = (Function1) this.second;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // Same argument order as the variant 1 branch, sent to the FD screen's toggle instead.
            FdCalculatorScreenKt.TenureToggleFD(unit, onSelect, this.modifier, composer, updateChangedFlags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
