/*
 * Restart lambda that re-invokes a row composable chosen by variant: ResultRow for 0, 2 and 3,
 * DetailRow for 1, and HistoryEntryRow for any other value. first and second are stored as Object
 * and cast per branch. Variants 0 to 3 need two Strings; the default branch needs a HistoryItem
 * and a Function1. Each branch forwards the composer and the stored flags with bit 0 set through
 * updateChangedFlags.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.store.HistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoValueRowUpdater implements Function2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   public final Object first;
   public final Object second;
   public final int flags;

   /**
    * The parameter order differs from the field order: flags and variant come before the two
    * values.
    */
   public TwoValueRowUpdater(int flags, int variant, Object first, Object second) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         // Variants 0, 2 and 3 make the same ResultRow call, so they differ only in the value the
         // constructor stored.
         case 0: {
            Composer composer = (Composer) composerArg;
            EmiCalculatorScreenKt.ResultRow((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            // Only variant 1 reaches the age screen's DetailRow.
            AgeCalculatorScreenKt.DetailRow((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            EmiCalculatorScreenKt.ResultRow((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            EmiCalculatorScreenKt.ResultRow((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         }
         default: {
            Composer composer = (Composer) composerArg;
            // Every variant above 3 lands here and needs a HistoryEntry plus a Function1.
            HistoryScreenKt.HistoryEntryRow((HistoryItem) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
