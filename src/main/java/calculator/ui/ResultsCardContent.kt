/*
 * Draws the results card body: a header row with a title and a text button, then three formatted
 * amount rows. The caller supplies the amounts and the click handler, and the card only formats
 * and shows them.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

internal class ResultsCardContent(
    private val totalInvested: Double,
    private val estimatedReturn: Double,
    private val maturityValue: Double,
    private val onDetailsClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pins the title to the start and the button to the end, whatever the
            // width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text("Results", style = MaterialTheme.typography.titleMedium)
                // Clicking runs onDetailsClick; the button's label comes from
                // ScreenComposables.shareLabel.
                TextButton(
                    onClick = onDetailsClick,
                    content = { ScreenComposables.shareLabel(this, currentComposer, 0) },
                )
            }

            // Each amount goes through formatRupee, so all three rows share one currency format,
            // in the order invested, return, maturity.
            ResultRow("Total Invested", formatRupee(totalInvested))
            ResultRow("Estimated Return", formatRupee(estimatedReturn))
            ResultRow("Maturity Value", formatRupee(maturityValue))
        }
    }
}
