/*
 * Draws a read-only outlined field showing the selected unit's label, with an exposed dropdown
 * menu of units anchored to it. One expanded state is handed to the trailing icon, the dismiss
 * handler and the item list, so all of them act on the same open or closed flag. The chosen unit
 * reaches the caller through onUnitSelected.
 */
package calculator.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class UnitDropdownContent(
    private val selected: UnitDef,
    private val colors: TextFieldColors,
    private val label: String,
    private val expanded: MutableState<Boolean>,
    private val units: List<UnitDef>,
    private val onUnitSelected: (UnitDef) -> Unit,
) {
    /**
     * The receiver is ExposedDropdownMenuBoxScope because menuAnchor and ExposedDropdownMenu are
     * available only inside that scope.
     */
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // readOnly blocks typing, so the field's text changes only when a new selected unit is
        // passed in. The change callback is remembered without keys and is built once.
        OutlinedTextField(
            value = selected.label,
            onValueChange = remember { ConversionAdFunction(7) as (String) -> Unit },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            readOnly = true,
            label = { GstRateChipLabel(label, 1)() },
            trailingIcon = { CalculatorUiLambda(expanded, 3)() },
            isError = false,
            shape = RoundedCornerShape(12.dp),
            colors = colors
        )
        // The menu is visible only while expanded.value is true, and it is read here on each
        // composition.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { SetStateAction(expanded, 18) }
        ) {
            UnitMenuItemsComposable(
                units,
                onUnitSelected,
                expanded,
                1,
            )()
        }
    }
}
