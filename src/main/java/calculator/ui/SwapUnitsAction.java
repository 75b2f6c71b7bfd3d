package calculator.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Swaps the two unit selections, sets the flag, and shows initial as trimmed text.
 */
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
      this.flagState.setValue(Boolean.TRUE);
      // The left unit is read before leftState is overwritten; otherwise both sides would end up
      // as the right unit.
      UnitDef var1 = (UnitDef)this.leftState.getValue();
      this.leftState.setValue((UnitDef)this.rightState.getValue());
      this.rightState.setValue(var1);
      double var2 = this.initial;
      String var6;
      // Zero, including -0.0, shows as an empty field.
      if (var2 == 0.0D) {
         var6 = "";
      } else {
         String var4 = String.valueOf(var2);
         // Scientific notation keeps its exponent digits intact.
         if (var4.indexOf('E') >= 0) {
            var6 = var4;
         } else {
            // 3.0 prints as "3.0", becomes "3." and then "3". 2.5 prints as "2.5" and stays.
            String var5 = StringsKt.trimEnd(var4, '0');
            var6 = StringsKt.trimEnd(var5, '.');
         }
      }

      this.resultState.setValue(var6);
      return Unit.INSTANCE;
   }
}
