package app.store

import kotlinx.coroutines.CoroutineScope

/** Reads the stored history; run on the IO dispatcher as withContext(Dispatchers.IO, HistoryLoader(store, flag)). */
class HistoryLoader(
    private val store: HistoryStore,
    private val flag: Boolean
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = store.readHistory()
}
