/*
 * Renders a fixed "Calculate" label at 16 sp in semi-bold weight, and is called with the row scope
 * of the button that holds it.
 */
package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object FdCalculateButtonLabel {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = "Calculate",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
