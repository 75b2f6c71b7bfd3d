package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import core.AnyFunction;
import core.UnitValue;
import functions.ComposeFactory;
import functions.ComposeFunction2;

/**
 * Restart lambda that calls one of three composables again with the arguments captured here. The
 * incoming changed argument is ignored; the stored flags are used instead.
 */
public final class ScreenContentLambda implements ComposeFunction2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   public final Object payload;
   public final boolean enabled;
   public final AnyFunction content;
   public final int flags;

   /**
    * Use this only for variants 0 and 1. Any other variant falls into the default branch, where
    * the String payload fails the Modifier cast.
    */
   public ScreenContentLambda(String payload, boolean enabled, ComposeFactory content, int flags, int variant) {
      this.variant = variant;
      this.payload = payload;
      this.enabled = enabled;
      this.content = content;
      this.flags = flags;
   }

   /**
    * Always builds variant 2, the ScreenContainer case.
    */
   public ScreenContentLambda(boolean enabled, Modifier payload, ComposeFunction2 content, int flags) {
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
            ComposeFactory onClick = (ComposeFactory) this.content;
            Composer composer = (Composer) composerArg;
            // Or-ing in 1 sets the force bit, so the restarted call recomposes instead of
            // skipping.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            EmiCalculatorScreenKt.ToggleChip(text, this.enabled, onClick, composer, updateChangedFlags);
            break;
         }
         case 1: {
            String text = (String) this.payload;
            ComposeFactory onClick = (ComposeFactory) this.content;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            SipCalculatorScreenKt.ToggleChip(text, this.enabled, onClick, composer, updateChangedFlags);
            break;
         }
         default: {
            Modifier modifier = (Modifier) this.payload;
            ComposeFunction2 body = (ComposeFunction2) this.content;
            Composer composer = (Composer) composerArg;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ScreenContainerKt.ScreenContainer(this.enabled, modifier, body, composer, updateChangedFlags);
            break;
         }
      }
      return UnitValue.INSTANCE;
   }
}
