/*
 * Function0 callback that writes a fixed value into one MutableState, chosen by variant. Variants
 * 1 to 7 write CalculatorScreen.Standard, 15 and 16 write null, and 9 flips the current Boolean.
 * Variants 0, 10 and 13 write TRUE, while 8, 11, 12, 14, 17 and any unlisted value write FALSE.
 * Because the value depends only on variant, the state must hold the matching type: a screen value
 * for 1 to 7, and a Boolean for the flipping case.
 */
package calculator.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0<Unit> {
   // Selects which value is written into the state.
   public final int variant;
   public final MutableState state;

   public SetStateAction(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      // Read once before the switch, so every Standard case writes the same constant.
      CalculatorScreen standard = CalculatorScreen.Standard;
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            state.setValue(Boolean.TRUE);
            return unit;
         }
         case 1:
            state.setValue(standard);
            return unit;
         case 2:
            state.setValue(standard);
            return unit;
         case 3:
            state.setValue(standard);
            return unit;
         case 4:
            state.setValue(standard);
            return unit;
         case 5:
            state.setValue(standard);
            return unit;
         case 6:
            state.setValue(standard);
            return unit;
         case 7:
            state.setValue(standard);
            return unit;
         case 8:
            state.setValue(Boolean.FALSE);
            return unit;
         case 9:
            // Reads and then writes, so TRUE becomes FALSE and FALSE becomes TRUE. A null or
            // non-Boolean value in the state makes the cast or the unboxing throw.
            state.setValue(!(Boolean) state.getValue());
            return unit;
         case 10:
            state.setValue(Boolean.TRUE);
            return unit;
         case 11:
            state.setValue(Boolean.FALSE);
            return unit;
         case 12: {
            state.setValue(Boolean.FALSE);
            return unit;
         }
         case 13:
            state.setValue(Boolean.TRUE);
            return unit;
         case 14:
            state.setValue(Boolean.FALSE);
            return unit;
         case 15:
            // Clears the state, so anything reading this state must accept null.
            state.setValue(null);
            return unit;
         case 16:
            state.setValue(null);
            return unit;
         case 17:
            state.setValue(Boolean.FALSE);
            return unit;
         // Any variant below 0 or above 17 ends up here and writes FALSE.
         default:
            state.setValue(Boolean.FALSE);
            return unit;
      }
   }
}
