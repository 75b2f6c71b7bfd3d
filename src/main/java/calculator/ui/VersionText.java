/*
 * Composable content that shows the stored version string through SettingsScreenKt.VersionValue
 * with medium font weight. The boxed invoke unboxes the Composer and change flags. The private
 * body skips itself when the flags allow, and otherwise emits one VersionValue between optional
 * trace events.
 */
package calculator.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VersionText implements Function2 {
   public final String versionText;

   public VersionText(String versionText) {
      this.versionText = versionText;
   }

   private void invoke(Composer composer, int changed) {
      // Skips only when the low two bits of changed equal 2 and the composer reports it can skip.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1651040408, changed, -1, "com.kiw.calculator.allinone.ui.VersionCard.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:335)");
         }

         String text = this.versionText;
         // The weight is fetched from FontWeight.Companion on each run where the body is not
         // skipped, not stored in a field.
         FontWeight weight = FontWeight.Companion.getMedium();
         // Passes 0 as the flags rather than forwarding the changed value this body received.
         SettingsScreenKt.VersionValue(text, weight, composer, 0);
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
