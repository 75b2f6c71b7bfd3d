/*
 * Runs one of three background jobs picked by caseIndex, casting receiver to the type that job
 * needs. Case 0 reads history on the IO dispatcher, case 1 refreshes a calculator result after a
 * pause, and case 2 returns a snapshot of settings data; invoke forwards to run and drops its
 * result.
 */
package app.store

import app.settings.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class DelayedCheck(
    val receiver: Any?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form callers build, e.g. DelayedCheck(engine, null, 1); the middle slot is unused. */
    constructor(receiver: Any?, continuation: Any?, caseIndex: Int) : this(receiver, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        run(scope)
    }

    suspend fun run(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val store = receiver as HistoryStore
                withContext(Dispatchers.IO) {
                    store.readHistory()
                }
                return Unit
            }
            1 -> {
                val controller = receiver as CalculatorViewModel
                // The text is read only after this 250 ms pause, and since the delay sits outside
                // the try, cancellation during it still ends the job.
                delay(250L)
                try {
                    val preview = controller.displayText.value.trim().toString()
                    val firstWord = preview.split(" ").firstOrNull() ?: ""
                    // For "12 + 3" the first word "12" starts with a digit, so updateResult runs;
                    // "abc" or blank text skips it.
                    val isNumber = firstWord.firstOrNull()?.let { it.isDigit() } ?: false
                    if (!preview.isBlank() && isNumber) {
                        controller.updateResult()
                    }
                } catch (e: Exception) {
                    // the check is best-effort; failures are ignored
                }
                return Unit
            }
            2 -> {
                val userPreferences = receiver as SettingsRepository
                val dataFlow = userPreferences.dataStore.data
                // Only the first emitted value is taken; a flow that completes without emitting
                // yields an empty map.
                val preference = dataFlow.firstOrNull()
                return if (preference != null) preference.asMap() else emptyMap<Any, Any>()
            }
        }
        return Unit
    }
}
