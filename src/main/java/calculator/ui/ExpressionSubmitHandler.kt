package calculator.ui

import androidx.compose.runtime.MutableState
import app.store.CalculatorViewModel

class ExpressionSubmitHandler(
    private val viewModel: CalculatorViewModel,
    private val keyboardController: MutableState<Boolean>,
    private val focusManager: MutableState<CalculatorScreen>
) : (String) -> Unit {
    override fun invoke(expr: String) {
        // The flag and screen are reset before the update, so both happen even if the update
        // throws.
        keyboardController.value = false
        focusManager.value = CalculatorScreen.Standard
        runCatching {
            val calcViewModel = viewModel
            calcViewModel.displayText.value = expr
            calcViewModel.setResultText("")
            calcViewModel.freshEntry = false
        }.onFailure { it.printStackTrace() }
    }
}
