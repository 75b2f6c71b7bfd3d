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
    // The fuel screen's labels and placeholders (FuelScreenLambdas), in the words the screen shows.
    @JvmField val fuel1: @Composable () -> Unit = { androidx.compose.material3.Text("Total Distance (km)") }
    @JvmField val fuel2: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 120") }
    @JvmField val fuel3: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel Price (per litre)") }
    @JvmField val fuel4: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 1.59") }
    @JvmField val fuel5: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel Consumption (km/L)") }
    @JvmField val fuel6: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 12") }
    @JvmField val fuel8: @Composable () -> Unit = { androidx.compose.material3.Text("Daily distance (km)") }
    @JvmField val fuel9: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 100000") }
    @JvmField val fuel10: @Composable () -> Unit = { androidx.compose.material3.Text("Days in month") }
    @JvmField val fuel11: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 30") }
    @JvmField val fuel12: @Composable () -> Unit = { androidx.compose.material3.Text("Mileage (km/L)") }
    @JvmField val fuel13: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 5.5") }
    @JvmField val fuel14: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel price (per litre)") }
    @JvmField val fuel15: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 10000") }
    @JvmField val fuel20: @Composable () -> Unit = { androidx.compose.material3.Text("History") }

    // settings / navigation members
    /** Preview (PreviewLambdas.appPreview): the app in its theme. */
    @JvmField
    val preview: @Composable () -> Unit = { calc.ui.theme.AppTheme { AppScaffold() } }
}
