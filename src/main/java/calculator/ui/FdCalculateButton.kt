/*
 * Draws a full-width, pill-shaped button that runs CalculateOrClearAction on the shared principal,
 * rate, years and tenure-unit states and passes it the two result states. Whether the button is
 * enabled is recomputed on every recomposition from the current input text.
 */
package calculator.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FdCalculateButton(
    private val principalInput: MutableState<String>,
    private val rateInput: MutableState<String>,
    private val yearsInput: MutableState<String>,
    private val tenureUnitInput: MutableState<String>,
    private val maturityResult: MutableState<String>,
    private val returnsResult: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // isBlank treats whitespace-only text as empty, so a principal of three spaces disables
        // the button. tenureUnitInput is not checked, so principal "5000", rate "" and years "3"
        // leaves the button disabled whatever the unit holds.
        val isPrincipalBlank = principalInput.value.isBlank()

        // Enabled only when principal, rate and years are all filled in
        val isValidForm = !isPrincipalBlank && !rateInput.value.isBlank() && !(
            yearsInput.value.isBlank()
        )

        // The click handler is remembered against the four input state objects rather than their
        // text, so typing does not recreate it. It is rebuilt only if one of those holder objects
        // is replaced, and the two result holders are not keys.
        Button(
            onClick = remember(principalInput, rateInput, yearsInput, tenureUnitInput) {
                CalculateOrClearAction(
                    principalState = principalInput,
                    periodState = yearsInput,
                    rateState = rateInput,
                    modeState = tenureUnitInput,
                    primary = maturityResult,
                    secondary = returnsResult,
                    0
                )
            },
            enabled = isValidForm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(52.dp),
            shape = RoundedCornerShape(26.dp), // Pill shape
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF00C97F),
                contentColor = Color.White
            ),
            content = { LabelLambdaHolder.calculateLabel(this, currentComposer, 0) }
        )
    }
}
