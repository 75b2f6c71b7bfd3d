/*
 * Shows the SIP form: three numeric inputs, each bound to a string state and written back on every
 * edit. Once result is non-null, it adds a results card and a donut chart drawn from invested and
 * result. This composable does not compute result, invested or gain; it only reads them. The
 * card's details action is a ShareResultAction given the context, all six states and code 1.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
fun SipScreenContent(
    inner: PaddingValues,
    context: Context,
    monthlyInvestment: MutableState<String>,
    tenure: MutableState<String>,
    expectedReturn: MutableState<String>,
    result: MutableState<Double?>,
    invested: MutableState<Double?>,
    gain: MutableState<Double?>,
    modifier: Modifier = Modifier
) {
    // Scaffold padding is applied before the screen's own margins, and vertical scrolling keeps
    // the lower cards reachable.
    Column(
        modifier.fillMaxSize()
            .padding(inner)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(androidx.compose.foundation.rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start  
    ) {
        StyledInput("Monthly Investment", monthlyInvestment.value, "\u20b9", KeyboardType.Number) { monthlyInvestment.value = it }
        StyledInput("Investment Tenure", tenure.value, "Yrs", KeyboardType.Number) { tenure.value = it }
        StyledInput("Expected Annual Return", expectedReturn.value, "%", KeyboardType.Number) { expectedReturn.value = it }
        // A null result hides both cards, while a null invested or gain falls back to 0.0 inside
        // them.
        if (result.value != null) {
            Card { ResultsCardContent(
                totalInvested = invested.value ?: 0.0,
                estimatedReturn = gain.value ?: 0.0,
                maturityValue = result.value ?: 0.0,
                onDetailsClick = remember(monthlyInvestment, tenure, expectedReturn, context) {
                    ShareResultAction(context, invested, gain, result, monthlyInvestment, tenure, expectedReturn, 1)
                }
            )(this) }
            DonutCard(invested.value ?: 0.0, result.value ?: 0.0)
        }
        // The trailing 76dp space extends the scrollable area below the last item.
        Spacer(Modifier.height(76.dp))
    }
}
