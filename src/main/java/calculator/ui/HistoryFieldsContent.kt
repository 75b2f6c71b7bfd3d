/*
 * Shows two outlined text fields stacked with an 8dp gap between them. Each field is bound to a
 * MutableState that the caller owns. Every keystroke writes the new text straight into that state,
 * and each field displays only what its state holds. The caller reads the entered text from those
 * same objects.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HistoryFieldsContent(
    firstField: MutableState<String>,
    secondField: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        OutlinedTextField(
            value = firstField.value,
            onValueChange = { firstField.value = it },
            label = ActionIcons.expressionLabel
        )
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            value = secondField.value,
            onValueChange = { secondField.value = it },
            label = ActionIcons.resultLabel
        )
    }
}
