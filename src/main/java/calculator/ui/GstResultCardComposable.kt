/*
 * Draws the GST result from values the caller computed before building the card. The doubles and
 * the share text are fixed per instance, so new numbers appear only through a new instance. The
 * mode line alone reads state, through includeGst.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

/**
 * Result card of the GST screen: the mode, base amount, GST and total, then Share (MultiAction) and
 * Copy (ClickAction kind 2) of [resultText], the screen's share text. Labels are the share text's.
 */
class GstResultCardComposable(
    private val amount: Double,
    private val gstAmount: Double,
    private val totalAmount: Double,
    private val includeGst: MutableState<Boolean>,
    private val resultText: String,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Reading includeGst.value here ties this line to the mode state, so switching Add or
            // Remove redraws it.
            Text("Mode: " + if (includeGst.value) "Add GST" else "Remove GST")
            ResultRow("Base Amount", amount)
            ResultRow("GST Amount", gstAmount)
            // Only Total is emphasized, so only it gets the larger title style.
            ResultRow("Total", totalAmount, emphasized = true)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Share and Copy both use the same resultText; Copy also needs the clipboard
                // manager.
                Button(onClick = MultiAction(3, context, resultText)) { Text("Share") }
                OutlinedButton(onClick = ClickAction(clipboardManager, resultText, context)) { Text("Copy") }
            }
        }
    }
}
