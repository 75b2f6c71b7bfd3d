/*
 * Holds a case number and up to three arguments and runs the matching suspend job when invoked;
 * only case 0 does work, and any other case returns Unit.
 */
package app.store

import android.net.Uri
import android.view.InputEvent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Case 0 saves the entry "first = second" into the HistoryStore held in receiver.
 */
class SuspendTask(
    val caseIndex: Int,
    var receiver: Any?,
    var first: Any?,
    val second: Any?
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val store = receiver as HistoryStore
                // receiver must be a HistoryStore and first and second Strings, or the casts throw
                // ClassCastException.
                val key = first as String
                val value = second as String
                // With first "2+3" and second "5", the saved entry is "2+3 = 5".
                val entry = "$key = $value"
                // The save runs on the IO dispatcher, and invoke suspends until it finishes before
                // returning Unit.
                withContext(Dispatchers.IO) {
                    store.saveHistory(entry)
                }
                return Unit
            }
        }
        return Unit
    }
}
