package app.store

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics for a calculator key: gives spoken names to labels that read poorly aloud.
 */
internal fun calcKeySemantics(label: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = when {
        // Checked before the single-digit rule; ignoreCase has no effect on these symbol labels.
        label.equals("00", ignoreCase = true) -> "Double zero"
        label.equals(".", ignoreCase = true) -> "Decimal point"
        label.equals("=", ignoreCase = true) -> "Equals"
        // Only single digits get the prefix, e.g. "7" becomes "Digit 7"; other labels are read as
        // written.
        label.length == 1 && label[0].isDigit() -> "Digit $label"
        else -> label
    }
}
