/*
 * Shows a list of history strings. An empty list shows a placeholder line. Otherwise the entries
 * appear, last added first, as rounded cards in a scrollable column capped in height, and each
 * card is drawn by HistoryItemContent. Reading the SnapshotStateList during composition makes the
 * view recompose when entries change.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp

class FuelHistoryContent(private val history: SnapshotStateList<String>, private val context: Context) {
    @Composable
    operator fun invoke() {
        if (history.isEmpty()) {
            androidx.compose.material3.Text(
                text = "No history yet."
            )
        } else {
            // Content taller than 420dp scrolls inside this box, and shorter content leaves the
            // box only as tall as the cards.
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().heightIn(max = 420.dp)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                androidx.compose.foundation.layout.Column(
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    // Reversing puts the last added entry on top, so ["a", "b", "c"] shows c, b,
                    // a; with zero or one entry the order is the same either way.
                    val displayHistory: () -> List<String> = {
                        if (history.size <= 1) history.toList() else history.reversed()
                    }
                    // The index counts positions in the reversed list, not in history: with three
                    // entries, index 0 is history[2]. HistoryItemContent gets that index along
                    // with the full unreversed list.
                    displayHistory().forEachIndexed { index, entry ->
                        androidx.compose.material3.Surface(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth(),
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(
                                12.dp
                            ),
                            color = androidx.compose.ui.graphics.Color(0xFFF5F7FB)
                        ) {
                            // A new HistoryItemContent is built and invoked for each card on every
                            // recomposition.
                            HistoryItemContent(
                                index = index,
                                context = context,
                                entry = entry,
                                entries = history
                            )()
                        }
                    }
                }
            }
        }
    }

}
