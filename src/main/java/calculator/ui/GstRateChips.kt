/*
 * Lays out one assist chip per fixed GST rate inside the caller's flow row. Tapping a chip clears
 * focus and then writes that rate into the shared selected-rate state.
 */
package calculator.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun FlowRowScope.GstRateChips(
    focusManager: FocusManager,
    selectedRateState: MutableState<String>
) {
    // Rates are kept as strings, so each one goes into the String state unchanged.
    for (rate in listOf("0", "5", "12", "18", "28")) {
        AssistChip(
            label = { GstRateChipLabel(rate) },
            onClick = { focusManager.clearFocus(); selectedRateState.value = rate }
        )
    }
}
