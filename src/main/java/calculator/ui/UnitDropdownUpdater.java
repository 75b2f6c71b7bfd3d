/*
 * Restart lambda that re-invokes UnitConverterKt.UnitDropdown with the captured modifier, label,
 * UnitDef, item list, selection callback and TextFieldColors. The composer comes from the call and
 * the stored flags get bit 0 set through updateChangedFlags; the changed argument is not read.
 */
package calculator.ui;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class UnitDropdownUpdater implements Function2 {
   public final Modifier modifier;
   public final String label;
   public final UnitDef operand;
   /**
    * Holds the same List reference given to the constructor, so changes made to that list later
    * are seen when invoke runs.
    */
   public final List items;
   public final Function1 onSelect;
   public final TextFieldColors colors;
   public final int flags;

   /**
    * The arguments are stored in the same order UnitDropdown takes them, so invoke passes them
    * straight through.
    */
   public UnitDropdownUpdater(Modifier modifier, String label, UnitDef operand, List items, Function1 onSelect, TextFieldColors colors, int flags) {
      this.modifier = modifier;
      this.label = label;
      this.operand = operand;
      this.items = items;
      this.onSelect = onSelect;
      this.colors = colors;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UnitConverterKt.UnitDropdown(this.modifier, this.label, this.operand, this.items, this.onSelect, this.colors, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
