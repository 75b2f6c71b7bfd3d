/*
 * Calls calculate and formatResult directly on strings and doubles. It also drives a view model
 * built with null through inputDigit and applyOperator, reading displayText and getResultText
 * after each step, so the live result is checked while an entry is half typed.
 */
package app.store

import app.store.CalculatorViewModel.Companion.calculate
import app.store.CalculatorViewModel.Companion.formatResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keypad's evaluation, formatting and input rules. */
// Robolectric (en-US): the view model's Dispatchers.Main, touched outside it, breaks later
// Robolectric tests in the same JVM.
@RunWith(RobolectricTestRunner::class)
class CalculatorViewModelTest {
    @Test
    fun timesAndDivideComeFirstThenLeftToRight() {
        // Worked: 3 × 4 is done first, so 12 + 12 = 24. In 8 ÷ 4 ÷ 2, going left to right gives 2
        // ÷ 2 = 1, where right to left would give 4.
        assertEquals(24.0, calculate("12 + 3 × 4"), 0.0)
        assertEquals(-10.0, calculate("2 - 3 × 4"), 0.0)
        assertEquals(1.0, calculate("8 ÷ 4 ÷ 2"), 0.0)
        assertEquals(1.5, calculate("2 × 3 ÷ 4"), 0.0)
        assertEquals(3.0, calculate("10 - 4 - 3"), 0.0)
        // Grouping commas inside an operand are accepted, so 1,000 counts as 1000.
        assertEquals(1001.0, calculate("1,000 + 1"), 0.0)
    }

    @Test
    fun divisionByZeroAndATrailingOperatorGiveNaN() {
        // Both a zero divisor and a trailing operator must give NaN rather than a number.
        assertTrue(calculate("5 ÷ 0").isNaN())
        assertTrue(calculate("3 +").isNaN())
        assertTrue(calculate("3 ×").isNaN())
    }

    @Test
    fun resultsAreGroupedAndRoundedToFivePlaces() {
        assertEquals("1,234", formatResult(1234.0))
        assertEquals("1,234.5", formatResult(1234.5))
        assertEquals("-1,234.5", formatResult(-1234.5))
        assertEquals("-0.5", formatResult(-0.5))
        assertEquals("0.33333", formatResult(1.0 / 3))
        // Five decimals are kept: 2.123456 becomes 2.12346, and 2.000001 rounds to 2.00000, whose
        // trailing zeros and point are dropped.
        assertEquals("2.12346", formatResult(2.123456))
        assertEquals("2", formatResult(2.000001))
    }

    @Test
    fun digitsPointsAndOperatorsBuildTheExpression() {
        val vm = CalculatorViewModel(null)
        vm.applyOperator("+") // nothing to apply it to
        assertEquals("", vm.displayText.value)
        for (key in listOf("0", "5", ".", ".", "2")) vm.inputDigit(key)
        assertEquals("5.2", vm.displayText.value) // the lone 0 is replaced, the second point ignored
        vm.applyOperator("+")
        vm.inputDigit(".")
        assertEquals("5.2 + 0.", vm.displayText.value)
        // A point typed right after an operator starts the operand as "0.". The result stays at
        // the last complete value, 5.2, until the 8 makes 5.2 + 0.8 = 6.
        assertEquals("5.2", vm.getResultText())
        vm.inputDigit("8")
        assertEquals("6", vm.getResultText())
    }
}
