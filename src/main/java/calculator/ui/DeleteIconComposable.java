/*
 * Composable body that draws the filled Delete icon from the default icon set through
 * IconTintKt.TintedIcon. The icon has the content description "Delete" and is tinted with the ARGB
 * color 0xFFFF0000. Because it captures nothing, a single shared instance serves every call.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton. Its trace key 1222108750 equals the key of FuelScreenLambdas.lambda21, which
 * wraps it.
 */
public final class DeleteIconComposable implements Function2 {
   /**
    * The class has no fields, so one object is enough for all callers.
    */
   public static final DeleteIconComposable INSTANCE = new DeleteIconComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Draws only when the group cannot be skipped, meaning the low two bits of changed are not 2
      // or the composer is not skipping. In the other case skipToGroupEnd keeps what was drawn
      // before.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1222108750, changed, -1, "com.example.calculator.allinone.ui.ComposableSingletons$FuelCalculatorScreenKt.lambda-21.<anonymous> (FuelCalculatorScreen.kt:320)");
         }

         // Passes the icon, its description, no modifier and the tint color; the two trailing ints
         // go to TintedIcon unchanged.
         IconTintKt.TintedIcon(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Delete", null, ColorKt.Color(0xFFFF0000L), composer, 3120, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
