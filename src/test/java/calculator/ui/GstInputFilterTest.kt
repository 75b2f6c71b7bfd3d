/*
 * Each input is a whole new field value passed to ValueSetter; the state's final value is what the
 * filter kept.
 */
package calculator.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The GST screen's field filters: ValueSetter 16 (amount) and 17 (rate). */
class GstInputFilterTest {
    private fun type(kind: Int, vararg inputs: String): String {
        val state = mutableStateOf("")
        val setter = ValueSetter(state, kind)
        for (input in inputs) setter(input)
        return state.value
    }

    @Test
    fun amountKeepsDigitsOneDotAndGroupingCommas() {
        assertEquals("1,000.5", type(16, "1,000.5a "))
        // Both "12.5." and "1.2.5" leave "12.5", so a value with a second dot is refused whole and
        // the previous text stays.
        assertEquals("12.5", type(16, "12.5", "12.5.", "1.2.5"))
    }

    @Test
    fun rateKeepsDigitsAndOneDotOnly() {
        // Kind 17 drops commas and the percent sign: "1,2%5" becomes "125".
        assertEquals("125", type(17, "1,2%5"))
        assertEquals("12.5", type(17, "12.5", "12.5."))
    }
}
