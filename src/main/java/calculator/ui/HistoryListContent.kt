/*
 * Turns the current history list into lazy-list items, one per entry. Each item's content is drawn
 * by a HistoryItemRenderer that gets the whole list, its index and the selection and click
 * callbacks.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.store.CalculatorViewModel
import app.store.HistoryItem

/**
 * Emits one lazy-list item per entry in historyEntries.
 */
internal class HistoryListContent(
    private val historyEntries: State<List<HistoryItem>>,
    private val calculator: CalculatorViewModel,
    private val onItemClick: () -> Unit,
    private val selectedIds: SnapshotStateList<Int>,
    private val onCheckChanged: (String) -> Unit,
    private val context: Context,
    private val appContext: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        val results = historyEntries.value
        // With key set to null, items are identified by position, so removing an entry shifts the
        // identity of those after it.
        scope.items(
            count = results.size,
            key = null,
            contentType = ListAccessLambda(results, 1),
            itemContent = { index -> HistoryItemRenderer(
                results,
                calculator,
                onItemClick,
                selectedIds,
                onCheckChanged,
                context,
                appContext,
            )(this, index) },
        )
    }
}
