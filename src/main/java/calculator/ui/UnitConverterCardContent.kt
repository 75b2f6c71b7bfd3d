/*
 * Builds the input part of a unit converter card: a dropdown that picks the source unit from
 * unitListState, and a large single-line text field for the amount. Both controls write straight
 * into MutableStates owned by the caller, and the caller reads the chosen unit and the typed
 * amount back from sourceState and amountState. The field's trailing label is drawn from
 * sourceState, so it follows the dropdown's choice.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is an extension on ColumnScope, so it can be placed directly inside a caller's Column. It
 * takes no modifier of its own.
 */
@Composable
fun ColumnScope.UnitConverterCardContent(
    sourceState: MutableState<UnitDef>,
    amountState: MutableState<String>,
    inputTextState: MutableState<String>,
    unitListState: MutableState<List<UnitDef>>,
    // The screen's input filter (MultiCallback kind 1): it rewrites inputTextState with the
    // accepted characters only.
    onInput: (String) -> Unit
) {
    // The inner Column adds its own 16 dp horizontal and 12 dp vertical padding and an 8 dp gap
    // between the dropdown and the field, on top of whatever spacing the enclosing column applies.
    Column(
        modifier = Modifier.padding(16.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Picking a unit only replaces sourceState and leaves the typed amount as it is. The
        // container gets a 5 percent tint of onPrimaryContainer, and both borders are transparent,
        // so the box shows as a faint fill with no outline.
        UnitDropdown(
            modifier = Modifier.fillMaxWidth(),
            label = "From",
            selected = sourceState.value,
            units = unitListState.value,
            onSelect = { sourceState.value = it },
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.05f),
                unfocusedContainerColor = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.05f),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                focusedLabelColor = MaterialTheme.colorScheme.primary
            )
        )
        // Every edit is copied unchanged into both inputTextState and amountState, so they always
        // hold the same string. Nothing is parsed or checked here, and the Text keyboard allows
        // any characters. An empty field therefore leaves amountState empty.
        // onInput then hands the text to the screen's filter.
        TextField(
            value = inputTextState.value,
            onValueChange = {
                inputTextState.value = it
                amountState.value = it
                onInput(it)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            placeholder = PlaceholderTextComposable,
            trailingIcon = { UnitSymbolLabel(sourceState) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            textStyle = TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        )
    }
}
