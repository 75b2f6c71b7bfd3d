/*
 * Stateless composable content that draws the default ContentCopy icon, labelled "Copy", with
 * TintedIcon. A single INSTANCE is shared and registered in ScreenLambdas. The typed invoke is
 * reached only through the boxed Function2 invoke.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIconLambda implements Function2 {
   public static final CopyIconLambda INSTANCE = new CopyIconLambda();

   private void invoke(Composer composer, int changed) {
      // Drawing happens unless the flags' low two bits are 2 and the composer allows skipping. In
      // that case skipToGroupEnd leaves the previous output in place.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1270943663, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$HistoryDialogKt.lambda-4.<anonymous> (HistoryDialog.kt:187)");
         }

         // Same call shape as the Close and Share icons: only the vector and the label differ.
         IconTintKt.TintedIcon(ContentCopyKt.getContentCopy(Icons.INSTANCE.getDefault()), "Copy", null, 0L, composer, 48, 12);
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
