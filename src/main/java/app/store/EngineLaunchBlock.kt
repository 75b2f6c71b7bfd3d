package app.store

import kotlinx.coroutines.CoroutineScope

/**
 * The keypad screen's start-up block, built as EngineLaunchBlock(repository, engine, null, 2): while
 * the screen is shown, every list the store emits becomes the engine's history (and so the
 * sparkline's data).
 */
class EngineLaunchBlock(
    private val repository: HistoryStore,
    private val engine: CalculatorViewModel,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.history.collect { list -> engine.loadHistory(list) }
    }
}
