/*
 * Evaluates the calculator display when invoked as a no-argument callback, and only when enabled
 * is true. It first hides the keyboard and clears focus. It then turns × and ÷ into * and / and
 * passes the expression to CalculatorViewModel.calculate. A NaN result or any exception sets the
 * result text to "Error". A numeric result is added to history and written back to the display,
 * and freshEntry is then set.
 */
package calculator.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.store.CalculatorViewModel
import java.util.Locale

class EvaluateExpressionAction(
    private val enabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val viewModel: CalculatorViewModel
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            if (keyboardController != null) {
                keyboardController.hide()
            }
            focusManager.clearFocus()
            val state = viewModel
            val displayText = viewModel.displayText
            try {
                val expr = displayText.value
                    .replace("×", "*")
                    .replace("÷", "/")
                    .trim()
                if (expr.length == 0) {
                    return
                }

                // The expression is split on single spaces, so "-3 + 4" gives the first token
                // "-3".
                val firstToken = expr.split(" ").firstOrNull() ?: ""
                if (firstToken.length == 0) {
                    return
                }

                // Only expressions whose first space-separated token starts with a digit, after an
                // optional minus sign, are evaluated. Others, such as "(2", are left as they are
                // with no error.
                if (firstToken.removePrefix("-").firstOrNull()?.isDigit() == true) {
                    val result = CalculatorViewModel.calculate(expr)
                    // NaN is reported as "Error" and leaves the display and history unchanged.
                    if (java.lang.Double.isNaN(result)) {
                        state.setResultText("Error")
                        return
                    }

                    val formatted = CalculatorViewModel.formatResult(result)
                    // History keeps the trimmed original text with × and ÷, paired with
                    // formatResult's output rather than the display formatting below.
                    state.addHistory(displayText.value.trim(), formatted)
                    // A whole result drops its decimals, so 12.0 shows as "12". Other values get 8
                    // decimals with trailing zeros and the dot trimmed, so 0.5 becomes
                    // "0.50000000" and then "0.5".
                    displayText.value =
                        if (result % 1.0 == 0.0) {
                            result.toLong().toString()
                        } else {
                            String.format(Locale.US, "%.8f", result)
                                .trimEnd('0')
                                .trimEnd('.')
                        }
                    state.setResultText("")
                    state.freshEntry = true
                    return
                }
            } catch (e: Exception) {
                state.setResultText("Error")
            }
        }
    }
}
