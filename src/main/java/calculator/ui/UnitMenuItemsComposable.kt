package calculator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class UnitMenuItemsComposable(
    private val options: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val selected: MutableState<Any>,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: ColumnScope) {
        // Kind 0 reads options as CalculatorCategory and any other kind reads them as
        // UnitConverterState. These casts are unchecked, so the caller must pass a list that
        // matches kind.
        when (kind) {
            0 -> {
                val castOptions = options as List<CalculatorCategory>
                castOptions.forEach { mode ->
                    val label = DropdownItemContent(mode, 0)
                    val clickListener = CopyResultAction(onSelect, mode, selected, 5)
                    DropdownMenuItem(
                        text = { label() },
                        onClick = clickListener
                    )
                }
            }
            else -> {
                val castOptions = options as List<UnitConverterState>
                castOptions.forEach { unit ->
                    val label = DropdownItemContent(unit, 1)
                    val clickListener = CopyResultAction(onSelect, unit, selected, 6)
                    DropdownMenuItem(
                        text = { label() },
                        onClick = clickListener
                    )
                }
            }
        }
    }
}
