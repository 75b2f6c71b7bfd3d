package calculator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A text label: kind 0 is a GST rate chip's label, the rate with a percent sign ("18%"); kind 1 is
 * a field label shown as given (UnitDropdownContent).
 */
class GstRateChipLabel(private val text: String, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(if (kind == 0) "$text%" else text)
    }
}

/** The label of the GST rate chip for [rate]. */
@Composable
fun GstRateChipLabel(rate: String) {
    GstRateChipLabel(rate, 0)()
}
