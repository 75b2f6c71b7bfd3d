/*
 * Frames the history dialog as a panel that fills the width and 90 percent of the available
 * height, with rounded top corners and tonal elevation. It keeps no state of its own. Every
 * constructor value is handed unchanged to HistoryDialogContent, which draws the panel's contents,
 * so the list, selection, store and callbacks are all used there.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.CalculatorViewModel
import app.store.HistoryItem
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope

/**
 * Here onEntryPicked is the last constructor parameter but is passed first to
 * HistoryDialogContent.
 */
class HistorySheetContent(private val listState: LazyListState, private val viewModel: CalculatorViewModel, private val onDismiss: () -> Unit, private val onEdit: (String) -> Unit, private val context: Context, private val scope: CoroutineScope, private val repository: HistoryStore, private val autoSave: State<Boolean>, private val historyState: State<List<HistoryItem>>, private val selection: SnapshotStateList<Int>, private val onEntryPicked: () -> Unit) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The height fraction applies to the parent's maximum height, so 800dp available gives a
        // 720dp panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.90f),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the top corners are rounded at 18dp, and the bottom corners stay square. In
            // Material 3 the 8dp tonal elevation tints the surface colour instead of adding a
            // shadow.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
                tonalElevation = 8.dp
            ) {
                // Arguments are passed by position, so their order must match HistoryDialogContent's
                // parameters. A new body instance is built on every recomposition.
                HistoryDialogContent(onEntryPicked,
                    listState,
                    viewModel,
                    onDismiss,
                    onEdit,
                    context,
                    scope,
                    repository,
                    autoSave,
                    historyState,
                    selection
                )()
            }
        }
    }

}
