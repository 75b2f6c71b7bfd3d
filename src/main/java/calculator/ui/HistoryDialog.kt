package calculator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.store.CalculatorViewModel
import app.store.HistoryStore

/**
 * The calculation history over the current screen (AppScaffoldContent variant 0 shows it while the
 * scaffold's dialog flag is set). The list, its selection, delete, clear all, copy, share and the
 * autosave switch are HistorySheetContent's; tapping an entry puts its result into the keypad, closes
 * the dialog and returns to Standard (onSelect). A row's Edit icon hands up the entry's expression,
 * and that entry opens in the edit dialog: HistoryFieldsContent, saved by AppScaffoldContent variant 1
 * (ClickHandler kind 0).
 */
@Composable
fun HistoryDialog(
    store: HistoryStore,
    viewModel: CalculatorViewModel,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val autoSave = store.autoSave.collectAsState()
    // Selected rows, by their position in the history list.
    val selection = remember { mutableStateListOf<Int>() }
    val editingIdx = remember { mutableStateOf<Int?>(null) }
    val editExpression = remember { mutableStateOf("") }
    val editResult = remember { mutableStateOf("") }
    val onEdit: (String) -> Unit = { expression ->
        val items = viewModel.historyState.value
        val index = items.indexOfFirst { it.expression == expression }
        if (index >= 0) {
            editExpression.value = items[index].expression
            editResult.value = items[index].result
            editingIdx.value = index
        }
    }
    Dialog(onDismissRequest = onDismiss) {
        Column {
            HistorySheetContent(
                listState, viewModel, onDismiss, onEdit, context, scope, store, autoSave,
                viewModel.historyState, selection,
                // onSelect (ExpressionSubmitHandler) closes the dialog and returns to Standard with
                // the entry that UseHistoryResultAction has just put into the keypad.
                { onSelect(viewModel.displayText.value) }
            )(this)
        }
    }
    if (editingIdx.value != null) {
        AlertDialog(
            onDismissRequest = { editingIdx.value = null },
            confirmButton = { AppScaffoldContent(viewModel, editingIdx, editExpression, editResult).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { editingIdx.value = null }, content = AppScaffoldLambda.cancelLabel) },
            title = ButtonContent.historyEditTitle,
            text = { HistoryFieldsContent(editExpression, editResult) }
        )
    }
}
