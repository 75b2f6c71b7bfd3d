/*
 * Renders one line of an amortization table inside a lazy list. The caller builds the object once
 * with the shared row list and then invokes it with each item index. Each call reads a single
 * AmortizationRow. It draws either a centered grey ellipsis for the gap marker or a striped row of
 * four cells: month, principal paid, interest paid and balance, with the money values formatted by
 * formatRupees.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class AmortizationRowItem(
    val items: List<AmortizationRow>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items; an out-of-range index throws rather than drawing an empty
        // row.
        val row = items[index]
        // A month of -1 marks the gap between the first and last rows
        if (row.month == -1) {
            val padding = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 6.dp)
            val alignment = Alignment.Center
            Box(
                modifier = padding,
                contentAlignment = alignment
            ) {
                val style = MaterialTheme.typography.titleLarge.copy(color = Color(0xFF9E9E9E))
                Text(
                    text = "…",
                    style = style
                )
            }
        } else {
            // Even months get the light tint and odd months stay transparent, so month 2 is shaded
            // and month 3 is not. Striping follows the month number rather than the list position,
            // so shading stays consistent on both sides of the gap marker.
            val backgroundColor = if (row.month % 2 == 0) Color(0xFFF9FCFB) else Color.Transparent
            val modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(vertical = 10.dp)
            val arrangement = Arrangement.Start
            val vAlignment = Alignment.CenterVertically
            Row(
                modifier = modifier,
                verticalAlignment = vAlignment,
                horizontalArrangement = arrangement,
            ) {
                // The month cell is start-aligned and the three amounts are end-aligned so their
                // digits line up; of the weights 1, 1.4, 1.2 and 1.6, the largest goes to the
                // balance cell.
                WeightedValueCell(row.month.toString(), 1f, TextAlign.Start)
                WeightedValueCell(
                    formatRupees(row.principalPaid),
                    1.4f,
                    TextAlign.End
                )
                WeightedValueCell(
                    formatRupees(row.interestPaid),
                    1.2f,
                    TextAlign.End
                )
                WeightedValueCell(
                    formatRupees(row.balance),
                    1.6f,
                    TextAlign.End
                )
            }
        }
    }
}
