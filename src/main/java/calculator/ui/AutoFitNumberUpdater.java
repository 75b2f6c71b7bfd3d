/*
 * Restart lambda that calls UnitConverterKt.AutoFitNumber again with the text, modifier, style and
 * color it captured. The composer comes from the call, and the stored flags are passed with bit 0
 * set through updateChangedFlags. The changed argument is not read.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoFitNumberUpdater implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final TextStyle style;
   /**
    * The packed long form of a Compose Color, passed through unchanged.
    */
   public final long color;
   public final int flags;

   public AutoFitNumberUpdater(String text, Modifier modifier, TextStyle style, long color, int flags) {
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.color = color;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UnitConverterKt.AutoFitNumber(this.text, this.modifier, this.style, this.color, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
