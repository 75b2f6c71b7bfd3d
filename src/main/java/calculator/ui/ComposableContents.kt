package calculator.ui

import androidx.compose.runtime.Composable

/**
 * Holder of composable slot lambdas that the code reads as ComposableContents.<member> (Java reads them as static
 * fields, hence @JvmField). Members are grouped by the screen that uses them.
 */
object ComposableContents {
    // keypad / history members

    // finance (EMI, SIP, FD) members

    // age / GST members

    // converter / fuel members

    // settings / navigation members
}
