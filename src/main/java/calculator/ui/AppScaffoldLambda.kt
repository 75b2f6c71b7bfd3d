package calculator.ui

import androidx.compose.runtime.Composable

/**
 * Slot lambdas that the code reads as AppScaffoldLambda.<member> (Java: static fields, hence
 * @JvmField in the companion), and builds as AppScaffoldLambda(kind). Members are grouped by the
 * screen that uses them.
 */
class AppScaffoldLambda(private val kind: Int) {
    companion object {
        // keypad / history members
        // The history edit dialog's texts (ScreenLambdas.lambda10 to lambda12): second field label,
        // Save and Cancel.
        @JvmField val resultFieldLabel: @Composable () -> Unit = ActionIcons.resultLabel
        @JvmField val saveLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = SaveButtonLabel.textButtonLabel
        @JvmField val cancelLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Cancel") }

        // age / GST members
        /** AppLambdas.ageTitle (lambda-1 of the age screen): the screen's title, as the top bar shows it. */
        @JvmField
        val ageTitle: @Composable () -> Unit = { androidx.compose.material3.Text("Age Calculator") }

        // converter / fuel members

        // settings / navigation members
        /** Previews (PreviewLambdas2): the app in its theme, as ComposableContents.preview shows it. */
        @JvmField
        val previewLambda1: @Composable () -> Unit = ComposableContents.preview

        @JvmField
        val previewLambda2: @Composable () -> Unit = ComposableContents.preview
    }
}
