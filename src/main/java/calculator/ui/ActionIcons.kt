package calculator.ui

import androidx.compose.runtime.Composable

/**
 * Holder of composable slot lambdas that the code reads as ActionIcons.<member> (Java reads them as static
 * fields, hence @JvmField). Members are grouped by the screen that uses them.
 */
object ActionIcons {
    // keypad / history members
    /** History dialog: the close icon (CloseIconLambda, through the dialog's ScreenLambdas.lambda1). */
    @JvmField
    val closeIcon: @Composable () -> Unit = { ScreenLambdas.lambda1.invoke(androidx.compose.runtime.currentComposer, 0) }

    /** History dialog footer: deletes the selected entries. */
    @JvmField
    val deleteLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Delete") }

    /** History dialog footer: clears the whole history. */
    @JvmField
    val clearAllLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Clear all") }

    /** History dialog footer: closes the dialog. */
    @JvmField
    val closeLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Close") }

    /** Edit dialog of a history entry (HistoryFieldsContent): the two field labels. */
    @JvmField
    val expressionLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Expression") }

    @JvmField
    val resultLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Result") }

    // settings / navigation members
    /** Label of the top bar button that goes back to the Standard calculator (CalculatorUiLambda layer 1). */
    @JvmField
    val standardButtonLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text("Standard")
    }
}
