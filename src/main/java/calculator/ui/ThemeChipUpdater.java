/*
 * Restart lambda that re-invokes SettingsScreenKt.themeChip in the captured RowScope with the same
 * text, checked flag and click callback. The composer comes from the call and the stored flags get
 * bit 0 set through updateChangedFlags; the changed argument is not read.
 */
package calculator.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeChipUpdater implements Function2 {
   /**
    * Passed as the first argument of themeChip, so the chip is composed again in the same row
    * scope.
    */
   public final RowScope rowScope;
   public final String text;
   public final boolean checked;
   public final Function0 onClick;
   public final int flags;

   public ThemeChipUpdater(RowScope rowScope, String text, boolean checked, Function0 onClick, int flags) {
      this.rowScope = rowScope;
      this.text = text;
      this.checked = checked;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      SettingsScreenKt.themeChip(this.rowScope, this.text, this.checked, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
