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
    @JvmField val historyLambda5: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.primaryActionLabel
    @JvmField val historyLambda6: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.secondaryActionLabel
    @JvmField val historyLambda7: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ActionIcons.closeLabel
    @JvmField val historyLambda8: @Composable () -> Unit = { androidx.compose.material3.Text("Edit") }
    @JvmField val historyLambda9: @Composable () -> Unit = ActionIcons.firstLabel

    // finance (EMI, SIP, FD) members

    // age / GST members

    // converter / fuel members
    // The fuel screen's button labels (FuelScreenLambdas): "History", then the history dialog's buttons.
    @JvmField val fuel17: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("History") }
    @JvmField val fuel18: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ButtonLambdas.shareHistoryLabel
    @JvmField val fuel19: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = ButtonLambdas.clearSelectionLabel

    // settings / navigation members
    /** A settings button's label (HistoryLambdaHolder.settingsLambda). */
    @JvmField
    val settingsContent: @Composable () -> Unit = { androidx.compose.material3.Text("Settings") }

    /** Previews (PreviewLambdas2): the app in its theme, as ComposableContents.preview shows it. */
    @JvmField
    val previewLambda3: @Composable () -> Unit = ComposableContents.preview

    @JvmField
    val previewLambda4: @Composable () -> Unit = ComposableContents.preview
}
