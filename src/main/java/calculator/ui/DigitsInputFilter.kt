package calculator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

/**
 * Keeps only the digits of the new input, keeps the first 8 of them with take(8),
 * clamps the cursor to the resulting text and clears the previous result when the user types.
 */
internal class DigitsInputFilter(
    private val inputValue: MutableState<TextFieldValue>,
    private val errorState: MutableState<AgeResult?>,
    private val cursorState: MutableState<Any?>,
    private val resetFlag: MutableState<Boolean>,
    private val rawInput: MutableState<String>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(
        p1: TextFieldValue,
    ) {
        // Non-digits are removed before truncating. For example, "12/05/2024" becomes "12052024".
        val digits = p1.text.filter { it.isDigit() }.take(8)
        val cursorOffset = p1.selection.start.coerceAtLeast(0)
        // Removing characters can leave the cursor past the end. For example, "1a2" with the
        // cursor at 3 becomes "12" with the cursor at 2.
        val cursorAfterFilter = cursorOffset.coerceAtMost(digits.length)
    
        inputValue.value = TextFieldValue(digits, TextRange(cursorAfterFilter))
    
        // Clear the previous result when the user edits the input
        if (errorState.value != null) {
            errorState.value = null
            cursorState.value = null
            resetFlag.value = false
        }
        // rawInput is cleared on every edit, even when no result was showing.
        rawInput.value = ""
    }
}
