/*
 * Renders loan results as a padded column with three parts: a header row holding a title and a
 * button that passes taps to the caller, a thin divider, and three amount rows. The card only
 * formats and shows the three numbers it is given. It does no loan calculation and keeps no state.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.EmiResultCard(
    monthlyEmi: Double,
    totalInterest: Double,
    totalPayment: Double,
    onClick: () -> Unit
) {
    // spacedBy puts 12dp between every child, so the header, the divider and the rows need no
    // Spacers between them.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With full width and SpaceBetween, the title sits at the left edge and the button at the
        // right.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Results",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color(0xFF1B1B1B),
                    fontWeight = FontWeight.Bold
                )
            )
            // The caller's onClick is passed on as it is, so the card does nothing of its own when
            // tapped.
            TextButton(onClick = onClick) {
                Text(
                    text = "Tap for Loan Breakdown",
                    color = accentColor,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Divider(thickness = 1.dp, color = Color(0x1100C97F))
        // Each amount goes through formatRupeesRounded exactly as received, so whether the three
        // figures agree with each other depends on the caller.
        ResultRow("Monthly EMI", formatRupeesRounded(monthlyEmi))
        ResultRow("Total Interest", formatRupeesRounded(totalInterest))
        ResultRow("Total Payment", formatRupeesRounded(totalPayment))
    }
}
