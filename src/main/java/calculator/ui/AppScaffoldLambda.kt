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

        // age / GST members

        // converter / fuel members

        // settings / navigation members
    }
}
