/*
 * Renders a fixed "Share" label in medium-weight purple text, meant to fill a row's content slot.
 */
package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object ShareTextLambda {
    @Composable
    @Suppress("FunctionName")
    operator fun invoke(rowScope: RowScope) {
        androidx.compose.material3.Text(
            "Share",
            color = Color(0xFF7B61FF),
            fontWeight = FontWeight.Medium
        )
    }
}
