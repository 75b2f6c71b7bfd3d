package calculator.ui

import androidx.compose.runtime.Composable

/**
 * Holder of composable slot lambdas that the code reads as ButtonContent.<member> (Java reads them as static
 * fields, hence @JvmField). Members are grouped by the screen that uses them.
 */
object ButtonContent {
    // keypad / history members
    // The history dialog's texts (ScreenLambdas.lambda5 to lambda9): the footer buttons, the edit
    // dialog's title and its first field label.
    @JvmField val historyDeleteLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.deleteLabel
    @JvmField val historyClearAllLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.clearAllLabel
    @JvmField val historyCloseLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.closeLabel
    @JvmField val historyEditTitle: @Composable () -> Unit = { androidx.compose.material3.Text("Edit") }
    @JvmField val historyExpressionLabel: @Composable () -> Unit = ActionIcons.expressionLabel

    // converter / fuel members
    // The fuel screen's button labels (FuelScreenLambdas): "History", then the history dialog's buttons.
    @JvmField val fuelHistoryLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("History") }
    @JvmField val fuelShareLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = FuelHistoryButtonLabels.shareHistoryLabel
    @JvmField val fuelClearLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = FuelHistoryButtonLabels.clearHistoryLabel

    // settings / navigation members
    /** A settings button's label (LabelLambdaHolder.settingsButtonLabel). */
    @JvmField
    val settingsContent: @Composable () -> Unit = { androidx.compose.material3.Text("Settings") }

    /** Previews (PreviewLambdas2): the app in its theme, as ComposableContents.preview shows it. */
    @JvmField
    val previewLambda3: @Composable () -> Unit = ComposableContents.preview

    @JvmField
    val previewLambda4: @Composable () -> Unit = ComposableContents.preview
}
