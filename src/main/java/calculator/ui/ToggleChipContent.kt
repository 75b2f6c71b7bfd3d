/*
 * Draws a toggle chip's label as one line of 14sp text, centered in a box with 12dp horizontal
 * padding. The selected flag sets both the text colour, choosing selectedColor or unselectedColor,
 * and the weight, SemiBold versus Medium. A selected chip therefore differs from the others in
 * both colour and boldness.
 */
package calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ToggleChipContent(
    private val label: String,
    private val selected: Boolean,
    private val selectedColor: Color,
    private val unselectedColor: Color
) {
    @Composable
    operator fun invoke() {
        val color = if (selected) selectedColor else unselectedColor
        Box(modifier = Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
            Text(
                text = label,
                color = color,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                maxLines = 1
            )
        }
    }
}
