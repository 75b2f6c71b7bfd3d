/*
 * Restart lambda for the settings screen that re-invokes sectionHeader with the captured text when
 * variant is 0, and settingsLabel for any other variant. Both branches pass the composer from the
 * call and the stored flags with bit 0 set through updateChangedFlags; the changed argument is not
 * read.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTextUpdater implements Function2 {
   // Selects which composable is re-invoked on recomposition.
   public final int variant;
   public final String text;
   public final int flags;

   public SettingsTextUpdater(String text, int flags, int variant) {
      this.variant = variant;
      this.text = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Cast once before the switch because both branches need the composer.
      Composer composer = (Composer) composerArg;
      switch (this.variant) {
         case 0: {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            SettingsScreenKt.sectionHeader(this.text, composer, updateChangedFlags);
            break;
         }
         default: {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            SettingsScreenKt.settingsLabel(this.text, composer, updateChangedFlags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
