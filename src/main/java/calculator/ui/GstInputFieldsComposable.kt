/*
 * Builds the GST input card from MutableState objects the caller owns. Each text field writes
 * through a ValueSetter into its state, and reading .value during composition means each change
 * redraws the field. The rate field and the chips share gstRateText, and isAddGst goes to
 * GstAddRemoveContent together with the accent colour. The focus manager is used only by the
 * chips.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Input card of the GST screen: the amount (ValueSetter 16) and the rate (ValueSetter 17), the rate
 * chips, and the Add/Remove choice drawn with the accent colour [accent] (a packed colour value).
 */
class GstInputFieldsComposable(
    private val amountState: MutableState<String>,
    private val gstRateText: MutableState<String>,
    private val accent: Long,
    private val isAddGst: MutableState<Boolean>,
    private val focusManager: FocusManager,
) {
    /**
     * FlowRow needs the ExperimentalLayoutApi opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The decimal keyboard only shapes the on-screen keys, so the amount text can still
            // hold other characters.
            OutlinedTextField(
                value = amountState.value,
                onValueChange = ValueSetter(amountState, 16),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
            // The field and the chips below read the same gstRateText, so both show one rate
            // value.
            OutlinedTextField(
                value = gstRateText.value,
                onValueChange = ValueSetter(gstRateText, 17),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("GST Rate") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
            // FlowRow wraps the chips onto further lines when they do not fit the card's width,
            // keeping them 8 dp apart.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                GstRateChips(focusManager, gstRateText)
            }
            GstAddRemoveContent(accent, isAddGst)
        }
    }
}
