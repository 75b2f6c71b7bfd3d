/*
 * Builds the FD results card body. A header row holds a title and an action button whose label
 * comes from FdCalculatorContent. Below it, a row of three equal-width tiles shows the formatted
 * deposit, interest and total. A 200 dp panel at the bottom holds a donut chart of deposit against
 * interest. Total is shown exactly as the caller passes it and is not computed here. The tile
 * colors match the donut's slice colors, so each tile also serves as a legend entry.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Card content for the FD results: header, three value tiles and a deposit/interest chart. */
@Composable
fun ColumnScope.ResultsSummaryCard(
    deposit: Double,
    interest: Double,
    total: Double,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Results", style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClick, content = FdCalculatorContent.resultsActionContent)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Weight 1f on each Box splits the row width evenly after the two 10 dp gaps. Weight
            // is only available inside the Row, which is why every tile is wrapped in a Box.
            Box(modifier = Modifier.weight(1f)) {
                ResultTile("Deposit", formatAmount(deposit), Color(0xFF18D2A5))
            }
            Box(modifier = Modifier.weight(1f)) {
                ResultTile("Interest", formatAmount(interest), Color(0xFF007BFF))
            }
            Box(modifier = Modifier.weight(1f)) {
                ResultTile("Total", formatAmount(total), Color(0xFF111827))
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color(0xFFEFF7F4), RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The same green and blue as the Deposit and Interest tiles. The donut gets deposit
            // and interest only, so total plays no part in the chart.
            Donut(deposit, interest, 160.dp, Color(0xFF18D2A5), Color(0xFF007BFF))
        }
    }
}

/** One value tile of the FD results card: a Card around StatTileContent (dot in [color], label, value). */
@Composable
fun ResultTile(label: String, value: String, color: Color) {
    // StatTileContent takes its arguments in the order color, value, label, which differs from
    // this function's order. The result is invoked with the Card's ColumnScope.
    Card(modifier = Modifier.fillMaxWidth()) { StatTileContent(color, value, label)(this) }
}
