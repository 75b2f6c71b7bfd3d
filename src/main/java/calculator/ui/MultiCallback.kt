/*
 * One Function1 class serves as two callbacks chosen by kind, with first and second holding that
 * kind's captured objects. Kind 0 launches a coroutine that stores the autosave-history flag; kind
 * 1 cleans typed text into a numeric string. Other kinds do nothing, and a wrong type fails at the
 * cast.
 */
package calculator.ui

import androidx.compose.runtime.MutableState
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

class MultiCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val store = second as HistoryStore
                val enabled = arg as Boolean
                scope.launch {
                    store.setAutosaveHistory(enabled)
                }
            }
            1 -> {
                val state = first as MutableState<UnitCategory>
                val holder = second as MutableState<String>
                val value = arg as String
                val isTemperature = state.value == UnitCategory.Temperature
                // Keep digits and a single decimal point; a minus sign only for temperatures and only in front.
                val filtered = value.filter { it.isDigit() || it == '.' || (isTemperature && it == '-') }.let { cleaned ->
                    val decimalIndex = cleaned.indexOf('.').takeIf { it >= 0 } ?: return@let cleaned
                    // For "1.2.3", decimalIndex is 1, giving "1." + "23" = "1.23".
                    cleaned.substring(0, decimalIndex + 1) + cleaned.substring(decimalIndex + 1).replace(".", "")
                }.let { clean ->
                    if ('-' in clean) {
                        val withoutDash = clean.replace("-", "")
                        // In Temperature, "-5-3" keeps its leading dash and becomes "-53", while
                        // "5-3" becomes "53".
                        if (clean.indexOf('-') == 0) "-$withoutDash" else withoutDash
                    } else clean
                }
                holder.value = filtered
            }
        }
        return Unit
    }
}
