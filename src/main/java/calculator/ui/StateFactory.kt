/*
 * Creates a new MutableState per call, choosing type and start value by kind: false for 0 and 6,
 * an empty TextFieldValue for 1, TenureUnit.YEARS for 5 and 10, UnitCategory.Length for 15, and an
 * empty string for the others.
 */
package calculator.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function0

class StateFactory(
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return mutableStateOf(false)
            1 -> return mutableStateOf(TextFieldValue(""))
            2 -> return mutableStateOf("")
            3 -> return mutableStateOf("")
            4 -> return mutableStateOf("")
            5 -> return mutableStateOf(TenureUnit.YEARS)
            6 -> return mutableStateOf(false)
            7 -> return mutableStateOf("")
            8 -> return mutableStateOf("")
            9 -> return mutableStateOf("")
            10 -> return mutableStateOf(TenureUnit.YEARS)
            11 -> return mutableStateOf("")
            12 -> return mutableStateOf("")
            13 -> return mutableStateOf("")
            // Kind 14 returns Unit rather than a state, so casting its result to MutableState
            // fails.
            14 -> return Unit
            15 -> return mutableStateOf(UnitCategory.Length)
            else -> return mutableStateOf("")
        }
    }

}
