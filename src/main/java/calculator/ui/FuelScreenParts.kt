package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson

/**
 * Fills [history] with the fuel history saved in the "fuel_calculator_prefs" preferences under
 * "fuel_history" (the JSON list of entry strings that the calculate, delete and clear actions write).
 */
fun loadHistoryFromPrefs(history: SnapshotStateList<String>, context: Context) {
    val json = context.getSharedPreferences("fuel_calculator_prefs", Context.MODE_PRIVATE)
        .getString("fuel_history", null) ?: return
    val saved: List<String>? = Gson().fromJson(json, StringListType().type)
    history.clear()
    if (saved != null) history.addAll(saved)
}

/** Title and cost of the fuel result card, the cost in rupees to two decimals as the history shows it. */
@Composable
fun FuelResultCardContent(title: String, value: Double) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, color = Color(0xFF4B5563), fontSize = 14.sp)
        Text(
            text = "\u20b9" + String.format("%.2f", value),
            color = Color(0xFF111827),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Labels of the fuel history dialog's buttons. */
object FuelHistoryButtonLabels {
    val shareHistoryLabel: @Composable RowScope.() -> Unit = { Text("Share") }
    val clearHistoryLabel: @Composable RowScope.() -> Unit = { Text("Clear") }
}

/** The fuel screen's "Calculate Cost" button label (FuelScreenLambdas.lambda7). */
class CalculateCostLabel private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = { Text("Calculate Cost", fontWeight = FontWeight.SemiBold) }
    }
}
