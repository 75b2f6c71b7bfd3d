package calculator.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.UnitValue;
import functions.ComposeFactory;
import functions.ComposeFunction2;

/**
 * Restart lambda for themeChip. The row scope is captured and passed back as its receiver, so
 * recomposition runs in the same row.
 */
public final class RowCheckboxComposable implements ComposeFunction2 {
   public final RowScope rowScope;
   public final String text;
   public final boolean checked;
   public final ComposeFactory onClick;
   public final int flags;

   public RowCheckboxComposable(RowScope rowScope, String text, boolean checked, ComposeFactory onClick, int flags) {
      this.rowScope = rowScope;
      this.text = text;
      this.checked = checked;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      SettingsScreenKt.themeChip(this.rowScope, this.text, this.checked, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return UnitValue.INSTANCE;
   }
}
