package calculator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The icons of a history row (HistoryItemRenderer), in the row's order Edit, Share, Copy: the history
 * dialog's own icon lambdas ScreenLambdas.lambda2 to lambda4 (EditIconLambda, ShareIconLambda,
 * CopyIconLambda).
 */
object HistoryActionIcons {
    @JvmField
    val edit: @Composable () -> Unit = { ScreenLambdas.lambda2.invoke(currentComposer, 0) }

    @JvmField
    val share: @Composable () -> Unit = { ScreenLambdas.lambda3.invoke(currentComposer, 0) }

    @JvmField
    val copy: @Composable () -> Unit = { ScreenLambdas.lambda4.invoke(currentComposer, 0) }
}
