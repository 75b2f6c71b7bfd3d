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
    @JvmField val tripDistanceLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Total Distance (km)") }
    @JvmField val tripDistancePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 120") }
    @JvmField val tripPriceLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel Price (per litre)") }
    @JvmField val tripPricePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 1.59") }
    @JvmField val tripMileageLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel Consumption (km/L)") }
    @JvmField val tripMileagePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 12") }
    @JvmField val dailyDistanceLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Daily distance (km)") }
    @JvmField val dailyDistancePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 100000") }
    @JvmField val daysInMonthLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Days in month") }
    @JvmField val daysInMonthPlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 30") }
    @JvmField val monthlyMileageLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Mileage (km/L)") }
    @JvmField val monthlyMileagePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 5.5") }
    @JvmField val monthlyPriceLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Fuel price (per litre)") }
    @JvmField val monthlyPricePlaceholder: @Composable () -> Unit = { androidx.compose.material3.Text("e.g., 10000") }
    @JvmField val fuelHistoryTitle: @Composable () -> Unit = { androidx.compose.material3.Text("History") }

    // settings / navigation members
    /** Preview (PreviewLambdas.appPreview): the app in its theme. */
    @JvmField
    val preview: @Composable () -> Unit = { calc.ui.theme.AppTheme { AppScaffold() } }
}
