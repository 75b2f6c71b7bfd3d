package app.store

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import calculator.ui.AmortizationRow
import calculator.ui.AmortizationRowItem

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

/**
 * Content of the schedule's LazyColumn (ScheduleCardContent builds it as ScheduleListContent(rows, 3)): one
 * AmortizationRowItem per amortization row.
 */
class ScheduleListContent(
    private val rows: List<AmortizationRow>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(rows.size) { index -> AmortizationRowItem(rows)(this, index) }
    }
}
