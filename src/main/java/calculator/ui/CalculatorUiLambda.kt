package calculator.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

/**
 * Small composable pieces that read a captured state; [layer] picks which one is shown:
 * 0 the app bar title, 1 the button back to the Standard calculator, 2 and above a dropdown trailing icon.
 */
class CalculatorUiLambda(
    private val state: MutableState<*>,
    private val layer: Int
) {
    /**
     * Each branch casts state.value to the type its layer expects, so a state holding another type
     * throws ClassCastException during composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (layer) {
            0 -> {
                // This when has no else, so every new CalculatorScreen value must get a title here or the
                // file stops compiling.
                val title: String = when (state.value as CalculatorScreen) {
                    CalculatorScreen.Standard -> "Calculator"
                    CalculatorScreen.Finance -> "EMI Calculator"
                    CalculatorScreen.SIP -> "SIP Calculator"
                    CalculatorScreen.FD -> "FD Calculator"
                    CalculatorScreen.Age -> "Age Calculator"
                    CalculatorScreen.Converter -> "Unit Converter"
                    CalculatorScreen.GST -> "GST Calculator"
                    CalculatorScreen.Fuel -> "Fuel Calculator"
                    CalculatorScreen.History -> "History"
                    CalculatorScreen.Settings -> "Settings"
                }
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineLarge.copy(fontSize = 20.sp)
                )
            }

            // Clicking writes Calculator into the shared screen state, which recomposes everything
            // that reads it.
            1 -> TextButton(
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    (state as MutableState<CalculatorScreen>).value = CalculatorScreen.Standard
                },
                content = ActionIcons.standardButtonLabel
            )
            // Layer 2 and every higher layer draw the same icon from a Boolean expanded flag.
            2 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            else -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        }
    }
}
