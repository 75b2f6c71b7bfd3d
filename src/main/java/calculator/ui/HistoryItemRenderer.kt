/*
 * Draws one row of a lazy history list as a card with the item's expression and result, a
 * selection checkbox, and edit, share and copy buttons. The list calls invoke with an index. That
 * index picks the item from items and also serves as the key in selectedIds, so selection follows
 * the row's position rather than the item. Each click handler is created inside remember, so
 * recomposition reuses the same action object while its keys are unchanged.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.CalculatorViewModel
import app.store.HistoryItem

class HistoryItemRenderer(
    val items: List<HistoryItem>,
    val calculator: CalculatorViewModel,
    val onItemClick: () -> Unit,
    val selectedIds: SnapshotStateList<Int>,
    val onEdit: (String) -> Unit,
    val shareContext: Context,
    val copyContext: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list must pass indices taken from this
        // same list.
        val item: HistoryItem = items[index]
        // Tapping anywhere on the card runs UseHistoryResultAction, which is rebuilt only when the
        // calculator, item or onItemClick changes.
        val click: () -> Unit = remember(calculator, item, onItemClick) {
            UseHistoryResultAction(calculator, item, onItemClick)
        }
        val clickable: Modifier = Modifier.fillMaxWidth().clickable(onClick = click)
        Card(
            modifier = clickable,
            shape = RoundedCornerShape(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box is ticked when selectedIds holds this row's index. Reading the snapshot
                // list here makes the row redraw when the selection changes.
                Checkbox(
                    checked = selectedIds.contains(index),
                    onCheckedChange = remember(index) { ToggleSelectionAction(selectedIds, index) }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column whatever width the checkbox, spacer and three
                // buttons leave.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.expression,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = item.result,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                // Each button builds CalculationActions from a different argument list, and each
                // remember is keyed on exactly the values its call uses.
                IconButton(
                    onClick = remember(item, onEdit) { CalculationActions(item, onEdit, 2) },
                    content = HistoryActionIcons.edit
                )
                IconButton(
                    onClick = remember(item, shareContext) { CalculationActions(shareContext, item) },
                    content = HistoryActionIcons.share
                )
                IconButton(
                    onClick = remember(item, copyContext) { CalculationActions(item, copyContext, 1) },
                    content = HistoryActionIcons.copy
                )
            }
        }
    }
}
