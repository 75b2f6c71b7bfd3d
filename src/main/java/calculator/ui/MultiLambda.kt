/*
 * Adapts a callback to calls made with an index: kind 0 hands the context list's element at that
 * index to the callback.
 */
package calculator.ui

import kotlin.jvm.functions.Function1
import java.util.concurrent.CancellationException

// One-argument callback whose behaviour is selected by kind.
class MultiLambda(private val kind: Int, private val callback: Any, private val context: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                var index = p1 as Int
                return (callback as Function1<Any?, Any?>).invoke((context as List<*>).get(index))
            }
        }
        // Any kind other than 0 ignores its argument and returns Unit.
        return Unit
    }
}
