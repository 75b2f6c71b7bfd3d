package calculator.ui

import kotlin.jvm.functions.Function1 as ItemMapper
import java.util.concurrent.CancellationException

// One-argument callback whose behaviour is selected by kind.
class MultiLambda(private val kind: Int, private val callback: Any, private val context: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 requires an Int index. An index outside the context list throws
                // IndexOutOfBoundsException.
                var index = p1 as Int
                return (callback as ItemMapper).invoke((context as List<*>).get(index))
            }
            1 -> {
                var cause = p1 as Throwable?
                (callback as i0.z_2).invoke(cause)
                val queue = (context as u1.g_2).c as f5.c_2
                queue.h(cause, false)
                // Fail every message still left in the queue.
                do {
                    var message: Any? = queue.e()
                    if (message is f5.i_2) {
                        message = null
                    }
                    message ?: break
                    val job = (message as i0.o0_2).b
                    // A null cause still fails each waiting message, using a CancellationException
                    // instead.
                    val exception: Throwable =
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    job.H(d5.r(exception, false))
                } while (true)
            }
            else -> {
                var error = p1 as Throwable?
                val completer = callback as u.i_2
                if (error != null) {
                    if (error is CancellationException) {
                        completer.d = true
                        var future = completer.b
                        // The three fields are cleared only when cancel(true) succeeds. The d flag
                        // is set even if it fails.
                        if (future != null && future.q.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(error)
                    }
                } else {
                    val deferred = context as d5.d0_2
                    // A completed state is passed on. A state that is still w0_2 or holds d5.r
                    // throws instead.
                    val state = d5.j1_2.p.get(deferred)
                    if (state is d5.w0_2) {
                        throw IllegalStateException("This job has not completed yet")
                    } else if (state is d5.r) {
                        throw state.a
                    }
                    completer.a(d5.a0_2.y(state))
                }
            }
        }
        return Unit
    }
}
