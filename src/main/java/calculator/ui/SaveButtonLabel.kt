package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the history edit dialog's confirm button (AppScaffoldContent variant 1), which saves the entry. */
object SaveButtonLabel {
    @JvmField
    val textButtonLabel: @Composable RowScope.() -> Unit = { Text("Save") }
}
