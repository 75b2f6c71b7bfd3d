/*
 * Renders the fixed-deposit form as a scrolling column whose fields write raw text straight into
 * the caller's MutableState holders. The order is deposit amount, a tenure row with its unit
 * toggle, and then the rate. Every edit recomposes the screen from those holders. This class only
 * reads maturityResult and interestResult. It shows the results summary only while a maturity
 * value exists, and hands the same state holders to the share action so it can read them when
 * clicked.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

/**
 * Holds references to state owned by the caller rather than copies, so writes from the input
 * callbacks are seen by the caller and by the next recomposition.
 */
internal class FdCalculatorContent(
    private val context: Context,
    private val depositAmount: MutableState<String>,
    private val annualRate: MutableState<String>,
    private val tenure: MutableState<String>,
    private val tenureUnit: MutableState<TenureUnit>,
    private val maturityResult: MutableState<Double?>,
    private val interestResult: MutableState<Double?>,
    private val modifier: Modifier,

    ) {
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        // The modifier order puts both paddings outside verticalScroll, so the caller's insets and
        // the 16dp/8dp margins stay fixed while the content scrolls inside them.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Number keyboard only suggests digits; the callback stores whatever text arrives
            // unfiltered, so later reads must parse it.
            StyledInput(
                label = "Deposit Amount",
                value = depositAmount.value,
                suffix = "\u20b9",
                keyboardType = KeyboardType.Number,
                onValueChange = { depositAmount.value = it },
            )

            // Weights 0.8 and 1.2 split the row's width after the 10dp gap: the tenure field gets
            // 0.8 / 2.0 = 40% and the unit toggle 60%.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(0.8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    StyledInput(
                        label = "Tenure",
                        value = tenure.value,
                        suffix = "",
                        keyboardType = KeyboardType.Number,
                        onValueChange = { tenure.value = it },
                    )
                }
                // Selecting a unit only replaces tenureUnit; the tenure text is left as typed.
                TenureToggleFD(
                    unit = tenureUnit.value,
                    onUnitSelected = { tenureUnit.value = it },
                    modifier = Modifier
                        .weight(1.2f)
                        .fillMaxWidth(),
                )
            }

            StyledInput(
                label = "Annual Interest Rate",
                value = annualRate.value,
                suffix = "%",
                keyboardType = KeyboardType.Number,
                onValueChange = { annualRate.value = it },
            )

            // The results section appears only once maturityResult is non-null. A deposit that
            // fails to parse shows as 0.0, and a missing previous result also falls back to 0.0.
            val maturity = maturityResult.value
            if (maturity != null) {
                val amount = depositAmount.value.toDoubleOrNull() ?: 0.0
                val interest = interestResult.value ?: 0.0
                // Principal is parsed from the deposit field's current text on each recomposition,
                // not stored with the result.
                ResultsSummaryFd(
                    principal = amount,
                    interest = interest,
                    maturity = maturity,
                    onBreakdown = remember(depositAmount, tenure, tenureUnit, annualRate, context) {
                        // The remember keys are the state holder objects, not their values, so one
                        // ShareResultAction is kept while the same holders are passed in. The
                        // action reads the latest values through them when clicked.
                        ShareResultAction(
                            context,
                            maturityResult,
                            interestResult,
                            depositAmount,
                            tenure,
                            tenureUnit,
                            annualRate,
                            0,
                        )
                    },
                )
            }
            // Adds 76dp of empty space after the last item, so the end of the scrolled content can
            // move past the bottom edge.
            Spacer(Modifier.height(76.dp))
        }

    }

    /**
     * The label lambda is shared by every instance and is not used inside invoke.
     */
    companion object {
        /** Label of the FD results card's action (ResultsSummaryCard): the routed FD card's words. */
        val resultsActionContent: @Composable RowScope.() -> Unit = { Text("View breakdown") }
    }
}
