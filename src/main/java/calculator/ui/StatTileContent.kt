/*
 * Lays out one tile's content inside a padded column, with everything aligned to the top start. A
 * row holds a small dot in the tile's colour and a grey label, and the value sits below in
 * semi-bold. The value line is set up so that long figures scroll rather than wrap or end in an
 * ellipsis.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Card content of a stat tile: a coloured dot with the label, and the value
 * below it on a single line that scrolls as a marquee.
 */
class StatTileContent(
    val background: Color,
    val value: String,
    val label: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // RoundedCornerShape(50) rounds by 50 percent of the size, which turns the 8 dp
                // box into a circle.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(background, RoundedCornerShape(50))
                )
                Spacer(Modifier.width(6.dp))
                Text(label, color = Color(0xFF6B7280), style = MaterialTheme.typography.labelMedium)
            }
            Spacer(Modifier.height(6.dp))
            // basicMarquee scrolls only when the text is wider than its bounds, and Int.MAX_VALUE
            // iterations keep it repeating; softWrap false with Visible overflow keeps the full
            // line so there is something to scroll.
            Text(value, style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                modifier = Modifier.fillMaxWidth().basicMarquee(iterations = Int.MAX_VALUE),
                maxLines = 1, softWrap = false, overflow = TextOverflow.Visible)
        }
    }
}
