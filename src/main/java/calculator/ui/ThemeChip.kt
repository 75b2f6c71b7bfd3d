/*
 * Shows a single-line label centered in a box, with its color read from a State. Long labels are
 * cut with an ellipsis.
 */
package calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ThemeChip(label: String, textColor: State<Color>) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // Reading textColor.value here makes this composable recompose and recolor the text
        // whenever that state changes.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = textColor.value,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
