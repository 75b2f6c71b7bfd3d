/*
 * Renders the category picker inside an exposed dropdown menu box: a read-only outlined field
 * showing the selected category's text, anchored to the menu, plus a menu listing the options. The
 * one expanded MutableState is handed to the trailing icon, the dismiss handler and the menu
 * items, so they all read and write the same visibility flag. A chosen category is passed on
 * through onOptionSelected.
 */
package calculator.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class CategoryDropdownContent(
    private val selected: UnitCategory,
    private val expanded: MutableState<Boolean>,
    private val options: List<UnitCategory>,
    private val onOptionSelected: (UnitCategory) -> Unit
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        OutlinedTextField(
            value = selected.text,
            onValueChange = remember { ConversionAdFunction(6) as (String) -> Unit },
            modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth(),
            readOnly = true,
            label = { Text("Category") },
            trailingIcon = { CalculatorUiLambda(expanded, 2)() },
            shape = RoundedCornerShape(12.dp)
        )
        // Menu visibility follows the shared expanded state. Dismissing it resets that same state
        // through SetStateAction.
        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { SetStateAction(expanded, 17) }, content = { UnitMenuItemsComposable(options, onOptionSelected, expanded, 0)() })
    }
}
