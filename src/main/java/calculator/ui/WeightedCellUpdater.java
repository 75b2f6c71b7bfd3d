/*
 * Restart lambda that re-invokes one of two EMI screen cells in the captured RowScope:
 * WeightedValueCell for variant 0 and WeightedTextCell for any other variant. Both calls receive
 * the same text, width and mode, so only the composable differs. The composer comes from the call,
 * and the stored flags get bit 0 set through updateChangedFlags; the changed argument is not read.
 */
package calculator.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedCellUpdater implements Function2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   public final RowScope rowScope;
   public final String text;
   /**
    * Passed unchanged as the third argument of whichever cell runs.
    */
   public final float width;
   public final int mode;
   public final int flags;

   /**
    * variant is the last argument, after flags; swapping them would pick the wrong cell.
    */
   public WeightedCellUpdater(RowScope rowScope, String text, float width, int mode, int flags, int variant) {
      this.variant = variant;
      this.rowScope = rowScope;
      this.text = text;
      this.width = width;
      this.mode = mode;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            EmiCalculatorScreenKt.WeightedValueCell(this.rowScope, this.text, this.width, this.mode, composer, updateChangedFlags);
            break;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            EmiCalculatorScreenKt.WeightedTextCell(this.rowScope, this.text, this.width, this.mode, composer, updateChangedFlags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
