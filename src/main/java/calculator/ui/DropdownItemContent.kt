package calculator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The text of one converter menu item: kind 0 shows a category's name, any other kind a unit's
 * label (the two kinds of UnitMenuItemsComposable).
 */
class DropdownItemContent(private val item: Any, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(if (kind == 0) (item as UnitCategory).text else (item as UnitDef).label)
    }
}
