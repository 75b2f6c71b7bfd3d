/*
 * Computes GST for an entered amount, either added on top of it or extracted from it, and
 * recomputes everything from three remembered states on each recomposition. It then builds a
 * shareable text summary and hands the figures to GstCalculatorContent inside a scaffold with a
 * title bar. ResultRow renders one labelled money value.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GstCalculatorScreen(modifier: Modifier, onModeClicked: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val focusManager = LocalFocusManager.current

    val amountText = remember { mutableStateOf("") }
    val gstRateText = remember { mutableStateOf("18") }
    val isAddGst = remember { mutableStateOf(true) }

    // Commas are stripped before parsing, so "1,000" reads as 1000. Any unparseable text,
    // including empty text, becomes 0.
    val enteredAmount = amountText.value.replace(",", "").toDoubleOrNull() ?: 0.0
    val ratePercent = gstRateText.value.replace(",", "").toDoubleOrNull() ?: 0.0

    // Add GST on top of the amount, or extract it from an amount that includes it
    val original: Double
    val gstValue: Double
    val total: Double

    if (isAddGst.value) {
        // Base = amount, total = amount + gst
        original = enteredAmount
        // Example: 1000 at 18% gives GST 180 and a total of 1180.
        gstValue = original * ratePercent / 100.0
        total = original + gstValue
    } else {
        // Total = amount, remove gst → base = amount / (1 + rate/100)
        if (ratePercent > 0) {
            // Example: 1180 at 18% gives a base of 1180 / 1.18 = 1000 and GST of 180. A rate of 0
            // skips the division and leaves GST at 0.
            original = enteredAmount / (1.0 + ratePercent / 100.0)
        } else {
            original = enteredAmount
        }
        gstValue = enteredAmount - original
        total = enteredAmount
    }

    // The %,.2f pattern adds grouping separators and two decimals using the default locale.
    val formattedAmount = String.format("%,.2f", enteredAmount)
    val modeText = if (isAddGst.value) "Add GST" else "Remove GST"
    val formattedBase = String.format("%,.2f", original)
    val formattedGst = String.format("%,.2f", gstValue)
    val formattedTotal = String.format("%,.2f", total)

    // trimIndent drops the blank first and last lines produced by the leading and trailing
    // newlines. The rate is appended as a raw Double, so 18 shows as 18.0.
    val shareText = (
        "\n" +
        "GST Calculation Result\n" +
        "\n" +
        "Amount: \u20b9 " + formattedAmount +
        "\nGST Rate: " + ratePercent + "%" +
        "\nMode: " + modeText +
        "\n" +
        "\n" +
        "Base Amount: \u20b9 " + formattedBase +
        "\nGST Amount: \u20b9 " + formattedGst +
        "\nTotal: \u20b9 " + formattedTotal +
        "\n"
    ).trimIndent()

    // The state holders are passed down along with the computed values. Writes to them from the
    // child make this function recompute.
    Scaffold(
        topBar = { TopAppBar(title = { Text("GST Calculator") }) }
    ) { innerPadding ->
        GstCalculatorContent(innerPadding = innerPadding, modifier = modifier, amountText = amountText, gstRateText = gstRateText, primary = primary, isAddGst = isAddGst, focusManager = focusManager, original = original, gstValue = gstValue, total = total, shareText = shareText, context = context, clipboardManager = clipboardManager)
    }
}

@Composable
fun ResultRow(label: String, value: Double, emphasized: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = "\u20B9 " + String.format("%,.2f", value),
            style = if (emphasized) {
                MaterialTheme.typography.titleMedium
            } else {
                MaterialTheme.typography.bodyMedium
            }
        )
    }
}
