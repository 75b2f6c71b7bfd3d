/*
 * Callback that swaps the UnitDef values held in leftState and rightState and sets flagState to
 * TRUE. It then writes a text form of the fixed number initial into resultState.
 */
package calculator.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SwapUnitsAction implements Function0 {
   public final double initial;
   public final MutableState flagState;
   public final MutableState leftState;
   public final MutableState rightState;
   public final MutableState resultState;

   public SwapUnitsAction(double initial, MutableState flagState, MutableState leftState, MutableState rightState, MutableState resultState) {
      this.initial = initial;
      this.flagState = flagState;
      this.leftState = leftState;
      this.rightState = rightState;
      this.resultState = resultState;
   }

   @Override
   public final Object invoke() {
      // The flag is set before the swap, so it is already TRUE when the unit states change.
      this.flagState.setValue(Boolean.TRUE);
      // Keeps the old left unit so it can be moved to the right after the left is overwritten;
      // without it both states would end up holding the same unit.
      UnitDef oldFrom = (UnitDef)this.leftState.getValue();
      this.leftState.setValue((UnitDef)this.rightState.getValue());
      this.rightState.setValue(oldFrom);
      // The shown text comes from initial, which was captured when the action was built, not from
      // the swapped units.
      double value = this.initial;
      String shown;
      // Zero shows as an empty string, and so does -0.0, since -0.0 == 0.0 is true.
      if (value == 0.0D) {
         shown = "";
      } else {
         String text = String.valueOf(value);
         // Scientific notation keeps its exponent digits intact.
         if (text.indexOf('E') >= 0) {
            shown = text;
         } else {
            // Example: 100.0 prints as "100.0", loses its trailing zero to "100.", then loses the
            // dot to "100". The dot stops the zero trimming, so the zeros before it are kept.
            String withoutZeros = StringsKt.trimEnd(text, '0');
            shown = StringsKt.trimEnd(withoutZeros, '.');
         }
      }

      this.resultState.setValue(shown);
      return Unit.INSTANCE;
   }
}
