/*
 * Tests the keypad actions against a bare CalculatorViewModel, with no UI. Keys go in through the
 * view model's input methods, and the action classes are invoked directly.
 */
package calculator.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.store.CalculatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keypad's own key actions: %, ⌫ and =. */
// Robolectric (en-US): the view model's Dispatchers.Main, touched outside it, breaks later
// Robolectric tests in the same JVM.
@RunWith(RobolectricTestRunner::class)
class KeypadActionsTest {
    private val vm = CalculatorViewModel(null)
    /**
     * A no-op focus manager, so the equals action can run without a real focus owner.
     */
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    /**
     * Spaces are dropped. Each digit goes to inputDigit and every other character to
     * applyOperator, one at a time.
     */
    private fun enter(text: String) =
        text.filter { it != ' ' }.forEach { if (it.isDigit()) vm.inputDigit("$it") else vm.applyOperator("$it") }

    private fun equals() = EvaluateExpressionAction(true, null, focus, vm).invoke()

    @Test
    fun percentAfterTimesIsAPlainHundredth() {
        enter("50 × 10")
        // Kind 1 is the percent key: after ×, 10 becomes 0.1, so 50 × 0.1 = 5.
        CalculatorKeyAction(vm, 1).invoke()
        assertEquals("50 × 0.1", vm.displayText.value)
        assertEquals("5", vm.getResultText())
    }

    @Test
    fun equalsStoresTheEntryAndBackspaceThenClears() {
        enter("1000 + 234")
        equals()
        assertEquals("1234", vm.displayText.value)
        assertEquals("1000 + 234", vm.historyState.value.single().expression)
        // The stored result is grouped as 1,234, while the display keeps 1234.
        assertEquals("1,234", vm.historyState.value.single().result)
        CalculatorKeyAction(vm, 0).invoke() // ⌫ right after = clears the display
        assertEquals("", vm.displayText.value)
    }

    @Test
    fun equalsOnAnErrorLeavesDisplayAndHistory() {
        enter("5 ÷ 0")
        equals()
        assertEquals("5 ÷ 0", vm.displayText.value)
        assertEquals("Error", vm.getResultText())
        assertTrue(vm.historyState.value.isEmpty())
    }
}
