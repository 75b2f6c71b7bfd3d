/*
 * Keeps the caller's string states and a background brush, and composes one full-width
 * GradientButton whose click action is a remembered CalculatorActionHandler. The handler receives
 * the state holders themselves rather than their current strings. The button's sizes, content
 * color and final flag are fixed here, and only the brush varies.
 */
package calculator.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import calc.ui.buttons.GradientButton

/**
 * The constructor order differs from the handler's parameter names: totalPayment goes to
 * sideState, totalInterest to extraState and schedule to contextOrSchedule.
 */
class EmiButtonContent(
    private val principal: MutableState<String>,
    private val interestRate: MutableState<String>,
    private val tenure: MutableState<String>,
    private val emi: MutableState<String>,
    private val background: Brush,
    private val totalPayment: MutableState<String>,
    private val tenureUnit: MutableState<String>,
    private val totalInterest: MutableState<String>,
    private val schedule: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Only these four state objects are keys. Replacing any other state object keeps the
        // earlier action. Value changes inside the states never rebuild it.
        val calculate = remember(principal, interestRate, tenure, emi) {
            // Named arguments tie each state to its handler parameter, so reordering these lines
            // changes nothing, unlike the positional GradientButton call.
            CalculatorActionHandler(
                amountInput = principal,
                rateInput = interestRate,
                tenureInput = tenure,
                resultState = emi,
                sideState = totalPayment,
                tenureUnitState = tenureUnit,
                extraState = totalInterest,
                contextOrSchedule = schedule
            )
        }
        // The arguments are positional, so their order must match GradientButton's parameter
        // order.
        GradientButton(
            calculate,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            26.dp,
            0.dp,
            56.dp,
            background,
            Color.White,
            false
        )
    }
}
