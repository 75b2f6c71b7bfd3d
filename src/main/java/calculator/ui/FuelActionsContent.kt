/*
 * Lays out two text buttons across the full width, pushed to opposite ends. The first shares the
 * history entries as plain text through the system chooser. The second uses a remembered
 * MultiAction built from code 1, the history list and the context. The share text is rebuilt from
 * the current list on each click.
 */
package calculator.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// This composable renders the share/clear actions for the Fuel screen
@Composable
internal fun FuelActionsContent(
    context: Context,
    history: SnapshotStateList<String>,
    showHistory: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = remember(context) {
                {
                    // Entries are joined one per line under a header, so an empty history shares
                    // only "History:" and a newline.
                    val text = "History:\n" +
                        history.joinToString("\n") { e ->
                            e
                        }
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "Share History")
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not
                    // an Activity.
                    context.startActivity(
                        shareIntent.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    )
                }
            },
            content = FuelHistoryButtonLabels.shareHistoryLabel,
            
        )
        TextButton(
            onClick = remember { MultiAction(1, history, context) },
            content = FuelHistoryButtonLabels.clearHistoryLabel
        )
    }
}
