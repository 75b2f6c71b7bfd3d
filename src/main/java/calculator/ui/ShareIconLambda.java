/*
 * Stateless composable content that draws the default Share icon, labelled "Share", through
 * TintedIcon. The single INSTANCE is registered in ScreenLambdas. The boxed invoke casts the
 * Composer and unboxes the int flags for the private body.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconLambda implements Function2 {
   public static final ShareIconLambda INSTANCE = new ShareIconLambda();

   private void invoke(Composer composer, int changed) {
      // When the low two bits of changed are 2 and the composer can skip, no icon is emitted and
      // the group is skipped.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(499362832, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$HistoryDialogKt.lambda-3.<anonymous> (HistoryDialog.kt:171)");
         }

         // Passes 0L as the tint, as the Close and Copy icons do, rather than a theme colour.
         IconTintKt.TintedIcon(ShareKt.getShare(Icons.INSTANCE.getDefault()), "Share", null, 0L, composer, 48, 12);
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
