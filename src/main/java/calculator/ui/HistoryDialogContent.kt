/*
 * Builds the body of a history dialog in Compose: a header with a title, an autosave switch and a
 * close icon, then either a placeholder or a scrolling list of entries, then a row of action
 * buttons. The class keeps no state of its own. Callbacks, the list state, the store, the view
 * model and three observable values all come from the caller. invoke() reads autosaveEnabled,
 * historyEntries and selection during composition, so changes to them recompose the dialog. Writes
 * are launched as coroutines on the given scope rather than run inline.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.store.CalculatorViewModel
import app.store.HistoryItem
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every value comes from the constructor. Scroll position lives in the caller's listState, so it
 * does not depend on the lifetime of this object.
 */
internal class HistoryDialogContent(
    // A tapped entry's UseHistoryResultAction ends here: the dialog closes and the keypad is shown.
    private val onEntryPicked: () -> Unit,
    private val listState: LazyListState,
    private val actions: CalculatorViewModel,
    private val onClose: () -> Unit,
    private val onEdit: (String) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val store: HistoryStore,
    private val autosaveEnabled: State<Boolean>,
    private val historyEntries: State<List<HistoryItem>>,
    private val selection: SnapshotStateList<Int>
) {
    /**
     * As an operator, an instance is called like a composable function, for example content(). It
     * must run inside composition because it uses remember and reads LocalContext.
     */
    @Composable
    operator fun invoke() {
        // These two values match Column's own defaults, so passing them explicitly does not change
        // the layout.
        val horizontalAlignment = Alignment.Start
        val verticalArrangement = Arrangement.Top
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            // SpaceBetween puts the title at the start and the switch-and-icon group at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("History", style = MaterialTheme.typography.headlineSmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Autosave", style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.width(8.dp))
                    // The switch only shows autosaveEnabled. A toggle launches the write on the
                    // coroutine scope, so the thumb moves once that state emits the new value.
                    Switch(
                        checked = autosaveEnabled.value,
                        onCheckedChange = { enabled ->
                            scope.launch { store.setAutosaveHistory(enabled) }
                        }
                    )
                    Spacer(Modifier.width(8.dp))
                    // This icon calls onClose directly, the same callback the Close button at the
                    // bottom uses.
                    IconButton(onClick = onClose, content = ActionIcons.closeIcon)
                }
            }
            Divider(modifier = Modifier.padding(vertical = 8.dp))
            // The empty placeholder follows historyEntries, while the clear button's enabled flag
            // reads the selection list. Each reacts to its own source.
            if (historyEntries.value.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("No history", style = MaterialTheme.typography.bodyLarge)
                }
            } else {
                // LocalContext is read only when entries exist, and it is one of remember's keys,
                // so a different context rebuilds listContent.
                val localContext = LocalContext.current
                // historyEntries and selection are not keys. They are passed as live State and list
                // objects, so their changes reach the list without rebuilding listContent.
                val listContent = remember(actions, onClose, onEdit, context, localContext) {
                    HistoryListContent(
                        historyEntries,
                        actions,
                        onEntryPicked,
                        selection,
                        onEdit,
                        context,
                        localContext
                    )
                }
                // The height is capped at 360 dp, so a long history scrolls inside the list
                // instead of stretching the column and pushing the bottom row down.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 360.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = listContent
                )
            }
            VerticalSpace(12.dp)
            Divider()
            // SpaceBetween spreads the three buttons across the width, with the first at the start
            // and the last at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clearing runs in a coroutine, so the button can be pressed again before selection
                // becomes empty.
                FilledTonalButton(onClick = {
                    scope.launch { actions.clearHistory(selection) }
                }, enabled = selection.isNotEmpty(), content = ActionIcons.deleteLabel)
                // No enabled flag is set, so this button can be pressed with an empty selection or
                // an empty history. It hands the view model to the store rather than passing the
                // selection.
                TextButton(onClick = {
                    scope.launch { store.clearHistory(actions) }
                }, content = ActionIcons.clearAllLabel)
                // This closes through the same onClose as the header icon, so both ways out of the
                // dialog behave the same.
                TextButton(onClick = onClose, content = ActionIcons.closeLabel)
            }
        }
    }
}
