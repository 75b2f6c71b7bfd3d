/*
 * Submitting an expression closes the dialog, switches to the Standard screen, then shows the text
 * in the view model's display, clears the result and clears freshEntry; failures during the
 * view-model updates are printed, not rethrown.
 */
package calculator.ui

import androidx.compose.runtime.MutableState
import app.store.CalculatorViewModel

class ExpressionSubmitHandler(
    private val viewModel: CalculatorViewModel,
    private val showDialog: MutableState<Boolean>,
    private val selectedScreen: MutableState<CalculatorScreen>
) : (String) -> Unit {
    override fun invoke(expr: String) {
        showDialog.value = false
        selectedScreen.value = CalculatorScreen.Standard
        runCatching {
            val calcViewModel = viewModel
            calcViewModel.displayText.value = expr
            calcViewModel.setResultText("")
            calcViewModel.freshEntry = false
        }.onFailure { it.printStackTrace() }
    }
}
