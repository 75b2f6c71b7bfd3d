/*
 * Draws one history entry as a full-width tappable text row. Java sees this file's class as
 * HistoryScreenKt.
 */
@file:JvmName("HistoryScreenKt")

package calculator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.HistoryItem

/** One history entry as "expression = result"; a tap hands the entry to [onClick]. */
@Composable
fun HistoryEntryRow(entry: HistoryItem, onClick: (HistoryItem) -> Unit) {
    // The clickable comes before the padding, so the 8 dp margins are also tappable.
    Text(
        text = "${entry.expression} = ${entry.result}",
        modifier = Modifier.fillMaxWidth().clickable { onClick(entry) }.padding(vertical = 8.dp)
    )
}
