/*
 * Composable content that draws the default SwapVert icon, labelled "Swap units". It is sized with
 * ConverterIconsKt.sizeDp at 28, tinted with the theme primary colour, and turned by the float
 * held in the rotation State. Reading rotation.getValue() during composition ties recomposition of
 * this content to changes in that state. The boxed invoke casts its arguments and runs the private
 * body, which may skip.
 */
package calculator.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SwapVertKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapIconRotated implements Function2 {
   /**
    * Its value must be a Number. Its float value is handed to rotate as degrees.
    */
   public final State rotation;

   public SwapIconRotated(State rotation) {
      this.rotation = rotation;
   }

   private void invoke(Composer composer, int changed) {
      // The body is skipped only when the low two bits of the flags are 2 and the composer allows
      // skipping.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(953630609, changed, -1, "com.kiw.calculator.allinone.ui.UnitConverterScreen.<anonymous>.<anonymous> (UnitConverterScreen.kt:161)");
         }

         ImageVector icon = SwapVertKt.getSwapVert(Icons.INSTANCE.getDefault());
         long tint = ConverterIconsKt.primaryColor(composer, 0);
         // Size is applied before rotation, so the rotation turns the sized 28 box about its
         // centre. For example, a value of 180 flips the arrows upside down.
         Modifier modifier = RotateKt.rotate(ConverterIconsKt.sizeDp(Modifier.Companion, 28f), ((Number)this.rotation.getValue()).floatValue());
         IconTintKt.TintedIcon(icon, "Swap units", modifier, tint, composer, 48, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
