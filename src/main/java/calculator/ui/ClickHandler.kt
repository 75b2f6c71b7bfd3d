package calculator.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.store.CalculatorViewModel
import app.store.HistoryItem

/**
 * The private constructor packs fields by kind. Kind 0: haptic is the view model, onClick the
 * expression, view the result, enabled the editing index. Kind 1: each field holds what its name
 * says, onClick being the action.
 */
class ClickHandler private constructor(
    val kind: Int,
    val haptic: Any?,
    val onClick: Any?,
    val view: Any?,
    val enabled: Any?,
) : () -> Unit {

    /** Sets [enabled] while performing haptic feedback and running [scope], then clears it. */
    constructor(
        haptic: HapticFeedback?,
        view: View,
        scope: () -> Unit,
        enabled: MutableState<Boolean>,
    ) : this(1, haptic, scope, view, enabled)

    /** Replaces the expression and result of the history item at the editing index, then clears the index. */
    constructor(
        vm: CalculatorViewModel,
        editingIdx: MutableState<Any?>,
        editExpression: MutableState<Any?>,
        editResult: MutableState<Any?>,
    ) : this(0, vm, editExpression, editResult, editingIdx)

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = haptic as CalculatorViewModel
                val editExpression = onClick as MutableState<String>
                val editResult = view as MutableState<String>
                val idx = enabled as MutableState<Int?>
                // The editing index must be set before this runs; a null index throws here.
                val activeIdx = idx.value!!
                val newExpression = editExpression.value.trim()
                val newResult = editResult.value.trim()
                val list = vm.historyList
                // An out-of-range index leaves the history unchanged, but the index is still
                // cleared below.
                if (activeIdx in list.indices) {
                    val item = list[activeIdx]
                    // The id and timestamp are kept, so only the text of the entry changes.
                    list[activeIdx] = HistoryItem(item.id, newExpression, newResult, item.timestamp)
                    // The state receives a copy, not the list it was built from.
                    vm.setHistoryState(list.toList())
                }
                idx.value = null
            }
            else -> {
                val haptic = haptic as HapticFeedback?
                val view = view as View
                val scope = onClick as () -> Unit
                val enabled = enabled as MutableState<Boolean>
                enabled.value = true
                try {
                    haptic?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                } catch (e: Throwable) {
                    // Haptic failures are ignored.
                }
                // Each feedback call has its own try, so one failing doesn't skip the other or the
                // action.
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                } catch (e: Throwable) {
                    // Haptic failures are ignored.
                }
                scope.invoke()
                enabled.value = false
            }
        }
    }
}
