/*
 * Restart lambda that calls AgeCalculatorScreenKt.CountdownCard again with the captured long
 * value. It passes the composer from the call and the stored flags with bit 0 set through
 * updateChangedFlags; the changed argument is not read.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownCardUpdater implements Function2 {
   public final long value;
   public final int flags;

   public CountdownCardUpdater(long value, int flags) {
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      AgeCalculatorScreenKt.CountdownCard(this.value, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
