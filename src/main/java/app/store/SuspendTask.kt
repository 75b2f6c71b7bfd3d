package app.store

import android.net.Uri
import android.view.InputEvent
import com.google.android.gms.internal.ads.c21
import com.google.android.gms.internal.ads.p32
import g5.t
import g5.u0_2
import g5.y0_2
import i0.c0_2
import i0.n0_2
import i0.o
import i0.o0_2
import i0.p0_2
import i0.v0_2
import i0.w0_2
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
 * The caseIndex picks one of five bodies, and each body reads receiver, first and second as
 * different types. Any value other than 0 to 3 falls through to the last body.
 */
class SuspendTask(
    val caseIndex: Int,
    var receiver: Any?,
    var first: Any?,
    val second: Any?
) {
    // input is the coroutine receiver: a CoroutineScope for cases 1 and 3, a FlowCollector for case 2
    @OptIn(InternalCoroutinesApi::class)
    suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val store = receiver as HistoryStore
                val key = first as String
                val value = second as String
                // For key "lang" and value "en", the stored entry is "lang = en".
                val entry = "$key = $value"
                // The save runs on the IO dispatcher, and the caller resumes only after it
                // finishes.
                withContext(Dispatchers.IO) {
                    store.saveHistory(entry)
                }
                return Unit
            }
            1 -> {
                val scope = input as CoroutineScope
                val collector = first as FlowCollector<Any?>
                val channelFlow = second as ChannelFlow<Any?>
                // The producer coroutine runs in the caller's scope, so cancelling that scope also
                // ends the channel that feeds the collector.
                val channel = channelFlow.produceImpl(scope)
                collector.emitAll(channel)
                return Unit
            }
            2 -> {
                val collector = input as FlowCollector<Any?>
                val store = second as c0_2
                val state = withContext(store.c.coroutineContext, i0.n(store, null, 2)) as v0_2
                // Only i0.d_2 emits a value before updates are followed. n0_2 completes with no
                // emission, while w0_2 and p0_2 throw.
                if (state is i0.d_2) {
                    collector.emit(state.b)
                } else {
                    if (state is w0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is p0_2) {
                        throw state.b
                    }
                    if (state is n0_2) {
                        return Unit
                    }
                }
                val updates = store.h.q as y0_2
                val started = g5.n(i0.n(store, null, 0), updates)
                val tracked = t(started, u0_2(2, 1, null), 1)
                val filtered = t(tracked, a1.f_2(state, null, 9), 0)
                val mapped = c4.e_2(filtered, 3)
                val changes = g5.l_2(mapped, o(store, null))
                collector.emitAll(changes)
                return Unit
            }
            3 -> {
                val scope = input as CoroutineScope
                val store = first as c0_2
                // The caller stays suspended on ack until the queued message is completed, and
                // ack's result is returned.
                val ack = CompletableDeferred<Any?>()
                val currentState = store.h.e()
                val message = o0_2(second as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
                val actor = store.l
                val sendResult = (actor.c as f5.c_2).k(message)
                // A rejected send throws here, so ack is never awaited for a message that was not
                // queued.
                if (sendResult is f5.h_2) {
                    throw sendResult.a ?: p32("Channel was closed normally")
                }
                if (sendResult is f5.i_2) {
                    throw IllegalStateException("Check failed.")
                }
                // the first pending message starts the consumer
                if (((actor.d as q3.c_2).q as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a as CoroutineScope).launch(block = c21(actor, null, 11))
                }
                return ack.await()
            }
        }
        // This is reached for every caseIndex outside 0 to 3.
        val manager = (receiver as y0.a_2).a
        manager.r(first as Uri, second as InputEvent)
        return Unit
    }
}
