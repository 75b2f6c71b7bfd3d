/*
 * Runs HistoryLoader, built from the store and flag, on the IO dispatcher and suspends the caller
 * until it finishes.
 */
package calculator.ui

import app.store.HistoryLoader
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoadCoroutine(
    private val store: HistoryStore,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            HistoryLoader(store, flag))
    }
}
