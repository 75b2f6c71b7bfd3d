/*
 * Checkbox-style callback that keeps index in or out of a shared list of selected indices, adding
 * it on true and removing it on false.
 */
package calculator.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

public final class ToggleSelectionAction implements kotlin.jvm.functions.Function1<Boolean, Unit> {
    public final SnapshotStateList selection;
    public final int index;

    public ToggleSelectionAction(SnapshotStateList selection, int index) {
        this.selection = selection;
        this.index = index;
    }

    // Adds the index to the selection when checked, removes it otherwise.
    @Override
    public final Unit invoke(Boolean checked) {
        // Auto-unboxes checked, so a null argument throws NullPointerException.
        if (checked) {
            // add does not look for an existing entry, so checking twice stores the index twice,
            // and one later remove drops only one copy.
            selection.add(Integer.valueOf(index));
        } else {
            // Boxing selects remove(Object), which removes the value index rather than the element
            // at that position.
            selection.remove(Integer.valueOf(index));
        }
        return Unit.INSTANCE;
    }
}
