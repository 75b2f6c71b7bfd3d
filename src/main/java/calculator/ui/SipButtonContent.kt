/*
 * Connects the SIP screen's six states to a button. The three input strings decide whether it is
 * enabled. The click is handed to a CalculateOrClearAction that receives the same state objects,
 * so its reads and writes go straight to the caller's states. The final argument 1 is passed as
 * given.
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

/**
 * Submit button of the SIP calculator screen.
 *
 * Enabled only when all three inputs are non-blank. The click action is
 * remembered and only recreated when one of the three input states changes.
 */
class SipButtonContent(
    val monthlyInvestment: MutableState<String>,
    val expectedReturn:  MutableState<String>,
    val tenure:          MutableState<String>,
    val sipResult:       MutableState<Double>,
    val totalInvested:   MutableState<Double>,
    val sipTotalReturns: MutableState<Double>
) {
    @Composable
    operator fun invoke() {
        // isBlank counts whitespace-only text as empty, so a field holding only spaces keeps the
        // button disabled.
        val canCalculate = !monthlyInvestment.value.isBlank() &&
                !expectedReturn.value.isBlank() && !tenure.value.isBlank()

        Button(
            onClick  = remember(monthlyInvestment, expectedReturn, tenure) {
                CalculateOrClearAction(
                    monthlyInvestment,
                    tenure,
                    expectedReturn,
                    totalInvested,
                    sipResult,
                    sipTotalReturns,
                    1
                )
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(52.dp),
            enabled  = canCalculate,
            shape    = RoundedCornerShape(26.dp),
            colors   = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF00C97F),
                contentColor   = Color.White
            ),
            content = { ScreenComposables.calculateLabel(this, currentComposer, 0) }
        )
    }
}
