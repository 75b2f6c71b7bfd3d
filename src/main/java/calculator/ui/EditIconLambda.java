/*
 * Stateless composable content that draws the default Edit icon, labelled "Edit", tinted with
 * ConverterIconsKt.primaryColor. Its shared INSTANCE is one of the icon wrappers in ScreenLambdas.
 * The boxed invoke unboxes its arguments and runs the private body, which may skip.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIconLambda implements Function2 {
   public static final EditIconLambda INSTANCE = new EditIconLambda();

   private void invoke(Composer composer, int changed) {
      // Skips to the group end only when the flags' low two bits are 2 and skipping is allowed.
      // Otherwise the icon is emitted.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1921627673, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$HistoryDialogKt.lambda-2.<anonymous> (HistoryDialog.kt:155)");
         }

         // The tint is read from the theme through the composer on each run where the body is not
         // skipped, so a theme change shows on the next recomposition.
         IconTintKt.TintedIcon(EditKt.getEdit(Icons.INSTANCE.getDefault()), "Edit", null, ConverterIconsKt.primaryColor(composer, 0), composer, 48, 4);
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
