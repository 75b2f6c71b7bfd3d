/*
 * Draws an amortization schedule card: a title row with a toggle button, a header of four weighted
 * columns, a divider and a lazily drawn list of rows. The shared expanded state drives which rows
 * are shown, the list's maximum height and the toggle's label. The button writes back to that same
 * state through SetStateAction, so each change recomposes the card. animateContentSize smooths the
 * card's size change when the list grows or shrinks.
 */
package calculator.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.ScheduleListContent

class ScheduleCardContent(
    private val items: List<AmortizationRow>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(18.dp).animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Monthly Breakdown", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                // Keyed on the state object, so a new click handler is made only when a different
                // MutableState is passed in.
                TextButton(onClick = remember(expanded) { SetStateAction(expanded, 9) }, content = ShowMoreToggleLabel(expanded))
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The weights split the row width 1 : 1.4 : 1.2 : 1.6, out of 5.2, so Balance gets
                // about 31% and Month about 19%.
                WeightedTextCell(text = "Month", weight = 1f, textAlign = TextAlign.Start)
                WeightedTextCell(text = "Principal", weight = 1.4f, textAlign = TextAlign.End)
                WeightedTextCell(text = "Interest", weight = 1.2f, textAlign = TextAlign.End)
                WeightedTextCell(text = "Balance", weight = 1.6f, textAlign = TextAlign.End)
            }
            // ARGB colour with alpha 0x11, so the divider is drawn faint.
            Divider(modifier = Modifier.padding(bottom = 8.dp), thickness = 1.dp, color = Color(0x1100C97F))
            var rows = items
            // A collapsed long schedule shows the first 6 rows, a placeholder row and the last 3 rows
            if (!expanded.value && items.size > 12) {
                // With 24 rows collapsed, the list becomes rows 1–6, a marker row built with -1
                // and zero amounts, and rows 22–24, 10 entries in all. A schedule of 12 rows or
                // fewer is always shown in full.
                rows = rows.take(6) + listOf(AmortizationRow(-1, 0.0, 0.0, 0.0)) + rows.takeLast(3)
            }
            // Keyed on rows, so the list content is rebuilt only when the shown rows change;
            // collapsed, the list is capped at 260dp and scrolls beyond that.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = if (expanded.value) 420.dp else 260.dp), contentPadding = PaddingValues(bottom = 6.dp), content = remember(rows) { ScheduleListContent(rows, 3) })
        }
    }
}
