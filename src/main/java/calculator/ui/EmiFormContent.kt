/*
 * Lays out the EMI form as one scrolling column: amount, then tenure beside the years/months
 * toggle, then rate, and, once emiResult holds a value, a result card and the amortization
 * schedule. Each input writes back to its hoisted state through a ValueSetter, which recomposes
 * this content with the new text. This class only reads emiResult, totalInterest, totalPayment and
 * amortization, so something outside it must fill them before the result section appears. The same
 * Context and states feed the result card's click handler.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The EMI form, laid out as inputs followed by results, reading and writing the hoisted states.
 */
class EmiFormContent(
    private val modifier: Modifier,
    private val loanAmount: MutableState<String>,
    private val interestRate: MutableState<String>,
    private val tenure: MutableState<String>,
    private val tenureUnit: MutableState<TenureUnit>,
    private val context: Context,
    private val emiResult: MutableState<Double?>,
    private val totalInterest: MutableState<Double?>,
    private val totalPayment: MutableState<Double?>,
    private val amortization: MutableState<List<AmortizationRow>>
) {

    /**
     * Every state's value is read during composition, so a change to any of them recomposes this
     * content.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Scaffold insets and the outer padding come before verticalScroll, so they stay outside
        // the scrolling area.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This StyledInput takes suffix and onValueChange, so it is not the EMI screen's
            // EmiStyledInput, whose parameters are hint and onValue. Each ValueSetter pairs its
            // state with a different kind number, from 0 to 3.
            StyledInput(
                label = "Loan Amount",
                value = loanAmount.value,
                suffix = "₹",
                keyboardType = KeyboardType.Number,
                onValueChange = ValueSetter(loanAmount, 0)
            )

            // Tenure + toggle side-by-side
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 0.7 and 1.3 give the tenure field 35% of the row width left after
                // spacing (0.7 / 2.0), and the toggle 65%.
                Column(
                    modifier = Modifier.weight(0.7f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tenure text is stored as typed, and whether it counts years or months
                    // depends only on tenureUnit.
                    StyledInput(
                        label = "Loan Tenure",
                        value = tenure.value,
                        suffix = "",
                        keyboardType = KeyboardType.Number,
                        onValueChange = ValueSetter(tenure, 1)
                    )
                }

                // TenureToggle draws two chips and passes TenureUnit.YEARS or TenureUnit.MONTHS to
                // onSelect, and selected highlights the matching chip.
                TenureToggle(
                    selected = tenureUnit.value,
                    onSelect = ValueSetter(tenureUnit, 2),
                    modifier = Modifier.weight(1.3f)
                )
            }

            // Only the typed text is stored here, and nothing in this class parses it.
            StyledInput(
                label = "Annual Interest Rate",
                value = interestRate.value,
                suffix = "%",
                keyboardType = KeyboardType.Number,
                onValueChange = ValueSetter(interestRate, 3)
            )

            // Results appear only once an EMI exists. The 0.0 fallbacks cover totals that are
            // still null.
            if (emiResult.value != null) {
                // The spacer sits inside the condition, so it appears only together with the
                // results.
                Spacer(Modifier.height(4.dp))
                // The handler is built anew on each recomposition of this branch rather than
                // remembered. It takes the same eight arguments the EMI screen uses for sharing
                // its result.
                EmiResultCard(
                    monthlyEmi = emiResult.value ?: 0.0,
                    totalInterest = totalInterest.value ?: 0.0,
                    totalPayment = totalPayment.value ?: 0.0,
                    onClick = CalculatorActionHandler(
                        context = context,
                        monthlyEmi = emiResult,
                        totalInterest = totalInterest,
                        totalPayment = totalPayment,
                        amount = loanAmount,
                        tenureValue = tenure,
                        tenureUnit = tenureUnit,
                        annualRate = interestRate
                    )
                )

                // This gap separates the result card from the schedule.
                Spacer(Modifier.height(12.dp))
                // ScheduleCard returns without drawing when the list is empty, so an EMI with no
                // rows leaves only the 12 dp spacer.
                ScheduleCard(amortization.value)
            }

            // Extra room lets the last card scroll clear of the screen's bottom edge.
            Spacer(Modifier.height(80.dp)) // bottom space for scroll
        }
    }
}
