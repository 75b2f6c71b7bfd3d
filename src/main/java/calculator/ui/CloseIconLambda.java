/*
 * Stateless composable content that draws the default Close icon, labelled "Close", through
 * IconTintKt.TintedIcon. ScreenLambdas wraps the shared INSTANCE. The public invoke unboxes the
 * Composer and change flags, then runs the private body.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
   public static final CloseIconLambda INSTANCE = new CloseIconLambda();

   private void invoke(Composer composer, int changed) {
      // The body is skipped only when the low two bits of changed equal 2 and the composer reports
      // it can skip. skipToGroupEnd then keeps composition in step.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(229488870, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$HistoryDialogKt.lambda-1.<anonymous> (HistoryDialog.kt:90)");
         }

         // The tint is passed as 0L, unlike EditIconLambda, which passes the theme's primary
         // colour.
         IconTintKt.TintedIcon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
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
