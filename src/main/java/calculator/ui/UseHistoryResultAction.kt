/*
 * Copies a history item's result, without separators, into the calculator display, clears the
 * result text, then calls onHide.
 */
package calculator.ui

import app.store.CalculatorViewModel
import app.store.HistoryItem

class UseHistoryResultAction(
    val vm: CalculatorViewModel,
    val item: HistoryItem,
    val onHide: () -> Unit
) : () -> Unit {
    override fun invoke() {
        vm.displayText.value = CalculatorViewModel.removeSeparators(item.result)
        vm.setResultText("")
        vm.freshEntry = false
        onHide()
    }
}
