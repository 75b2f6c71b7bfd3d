/*
 * Restart lambda that re-invokes a chip or a container composable chosen by variant: ToggleChip
 * for 0, TenureChipFD for 1 and ScreenContainer for any other value. The first constructor takes a
 * String, a Function0 and a caller-given variant. The second constructor fixes variant 2 and takes
 * a Modifier and a Function2 body. Because payload and content are cast back in invoke, a String
 * payload only works in branches 0 and 1, and a Modifier payload only in the default branch.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   /**
    * A String for variants 0 and 1, and a Modifier for variant 2.
    */
   public final Object payload;
   /**
    * Passed as the boolean argument of whichever composable the variant selects.
    */
   public final boolean enabled;
   /**
    * Typed as kotlin.Function so the same field can hold either the Function0 click callback or
    * the Function2 body.
    */
   public final Function content;
   public final int flags;

   public ScreenContentLambda(String payload, boolean enabled, Function0 content, int flags, int variant) {
      this.variant = variant;
      this.payload = payload;
      this.enabled = enabled;
      this.content = content;
      this.flags = flags;
   }

   /**
    * Fixes variant 2, so this constructor always leads to the ScreenContainer branch.
    */
   public ScreenContentLambda(boolean enabled, Modifier payload, Function2 content, int flags) {
      this.variant = 2;
      this.enabled = enabled;
      this.payload = payload;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            String text = (String) this.payload;
            Function0 onClick = (Function0) this.content;
            Composer composer = (Composer) composerArg;
            // Every branch sets bit 0 on the stored flags before passing them through
            // updateChangedFlags.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            EmiCalculatorScreenKt.ToggleChip(text, this.enabled, onClick, composer, updateChangedFlags);
            break;
         }
         case 1: {
            String text = (String) this.payload;
            Function0 onClick = (Function0) this.content;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            FdCalculatorScreenKt.TenureChipFD(text, this.enabled, onClick, composer, updateChangedFlags);
            break;
         }
         default: {
            Modifier modifier = (Modifier) this.payload;
            Function2 body = (Function2) this.content;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // ScreenContainer receives enabled, the modifier and the body lambda.
            ScreenContainerKt.ScreenContainer(this.enabled, modifier, body, composer, updateChangedFlags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
