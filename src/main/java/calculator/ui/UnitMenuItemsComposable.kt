/*
 * Emits one dropdown menu item per option inside an open menu. Each item is labelled with
 * DropdownItemContent, and its click goes to ClickAction together with onSelect and the shared
 * expanded state.
 */
package calculator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class UnitMenuItemsComposable(
    private val options: List<Any>,
    private val onSelect: (Nothing) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kind 0 reads options as UnitCategory and any other kind reads them as
        // UnitDef. These casts are unchecked, so the caller must pass a list that
        // matches kind.
        when (kind) {
            0 -> {
                val castOptions = options as List<UnitCategory>
                castOptions.forEach { category ->
                    val label = DropdownItemContent(category, 0)
                    // Each item gets its own ClickAction holding that category, so a click reports
                    // the option the item was built for.
                    val clickListener = ClickAction(onSelect, category, expanded, 5)
                    DropdownMenuItem(
                        text = { label() },
                        onClick = clickListener
                    )
                }
            }
            else -> {
                // Any kind other than 0 falls through to this branch, so an unrecognised kind is
                // treated as a unit list.
                val castOptions = options as List<UnitDef>
                castOptions.forEach { unit ->
                    val label = DropdownItemContent(unit, 1)
                    val clickListener = ClickAction(onSelect, unit, expanded, 6)
                    DropdownMenuItem(
                        text = { label() },
                        onClick = clickListener
                    )
                }
            }
        }
    }
}
