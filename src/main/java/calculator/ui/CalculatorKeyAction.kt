/*
 * Carries out one calculator key against the shared CalculatorViewModel, chosen by kind: 0 deletes
 * or clears, 1 applies percent, and any other value returns the view model's history state without
 * changing anything. Both editing kinds rewrite the space-separated display string and then call
 * updateResult, so the result follows the edited expression.
 */
package calculator.ui

import androidx.compose.runtime.MutableState
import app.store.CalculatorViewModel
import java.util.Locale

class CalculatorKeyAction(
    private val calculator: CalculatorViewModel,
    private val kind: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // The cast assumes the view model exposes displayText as a MutableState<String>; writing
        // its value updates the shown expression directly.
        val display = calculator.displayText as MutableState<String>
        return when (kind) {
            // After a result, the key clears both display and result. Otherwise it drops one
            // character and trims, so "12 + 3" becomes "12 +", and "12 + " becomes "12".
            0 -> {
                if (calculator.freshEntry) {
                    display.value = ""
                    calculator.setResultText("")
                    // Resetting freshEntry means the next press of this key drops characters
                    // instead of clearing again.
                    calculator.freshEntry = false
                } else if (display.value.isNotEmpty()) {
                    display.value = display.value.trimEnd().dropLast(1).trimEnd()
                    calculator.updateResult()
                }
                Unit
            }
            1 -> {
                // Percent key: after + or - the last number becomes that percentage of the preceding operand
                if (!display.value.isBlank()) {
                    val trimmed = display.value.trim()
                    // The text is split on single spaces and empty pieces are dropped, so "50 +
                    // 10" yields the tokens 50, + and 10.
                    val parts = trimmed.split(" ").filter { it.isNotEmpty() }.toMutableList()
                    if (parts.isNotEmpty()) {
                        val lastToken = parts.last()
                        // A trailing operator has no number to convert, so the key does nothing in
                        // that case.
                        if (lastToken !in listOf("+", "-", "×", "÷")) {
                            // Grouping separators are removed before parsing; a token that still
                            // is not a number leaves the display unchanged.
                            CalculatorViewModel.removeSeparators(lastToken).toDoubleOrNull()?.let { value ->
                                var result = value / 100.0
                                if (parts.size >= 2) {
                                    val lastIndex = parts.lastIndex
                                    val prevOp = parts.getOrNull(lastIndex - 1)
                                    // With "200 + 10", prevOp is +, operand is 200, and the last
                                    // token becomes 200 × 10 / 100 = 20. With "200 × 10" the
                                    // operator is neither + nor -, so 10 becomes 0.1.
                                    if (prevOp == "+" || prevOp == "-") {
                                        val operand = parts.getOrNull(lastIndex - 2)?.let {
                                            CalculatorViewModel.removeSeparators(it).toDoubleOrNull()
                                        }
                                        if (operand != null) result =
                                            operand * value / 100.0
                                    }
                                }
                                // Whole results print without decimals, so 20.0 becomes "20".
                                // Others use up to eight decimals with trailing zeros and the dot
                                // trimmed, so 0.125 stays "0.125". Locale.US keeps the decimal
                                // point as '.'.
                                val formatted = if (result % 1.0 == 0.0) {
                                    result.toLong().toString()
                                } else {
                                    "%.8f".format(
                                        Locale.US,
                                        result
                                    ).trimEnd('0').trimEnd('.')
                                }
                                parts[parts.lastIndex] = formatted
                                // Only the last token is replaced; rejoining with single spaces
                                // normalizes the spacing between the earlier tokens.
                                display.value = parts.joinToString(separator = " ")
                                calculator.updateResult()
                                calculator.freshEntry = false
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                // Any other kind leaves the display untouched and returns the current history
                // value, which is why invoke returns Any.
                calculator.historyState.value
            }
        }
    }
}
