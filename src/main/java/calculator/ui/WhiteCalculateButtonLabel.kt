/*
 * Draws a fixed "Calculate" text in white, semibold and 16 sp; because it is a RowScope extension,
 * it can serve as the row content of a button.
 */
package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The label for a Calculate button.
 */
object WhiteCalculateButtonLabel {

    @Composable
    operator fun RowScope.invoke() {
        Text("Calculate", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
