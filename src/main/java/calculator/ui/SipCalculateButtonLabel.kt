/*
 * Draws the semibold 16sp "Calculate" label. invoke extends RowScope, so callers can use it only
 * inside row content, such as a button's.
 */
package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SipCalculateButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Calculate",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
