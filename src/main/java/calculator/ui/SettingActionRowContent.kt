/*
 * Draws a full-width settings row with three parts. First comes a round badge tinted with the
 * theme's primary colour that holds the icon. Next comes a column that takes the leftover width
 * and shows the title and, when it has text, a smaller faded subtitle. Last is an empty 36dp
 * surfaceVariant circle. The colours are read from MaterialTheme, so the row takes on whatever
 * theme encloses the call.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of a settings action row: icon badge, title with optional subtitle and a trailing circle.
class SettingActionRowContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String?,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The CircleShape passed to background paints the 44dp circle without clipping. The
            // 20dp icon sits well inside it, centred by contentAlignment.
            Box(
                modifier =
                    Modifier.size(44.dp)
                        .background(
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                            CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription leaves the icon out of accessibility descriptions, so
                // the title text carries the row's meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            Spacer(Modifier.width(14.dp))
            // weight resolves because this lambda's receiver is RowScope. The column takes all the
            // width left after the badge, the spacer and the trailing circle, which pushes the
            // circle to the end edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                )
                // A null, empty or whitespace-only subtitle skips both the gap and the text, so
                // the title alone stays vertically centred. Because isNullOrBlank returned false,
                // the compiler treats subtitle as a non-null String below.
                if (!subtitle.isNullOrBlank()) {
                    VerticalSpace(4.dp)
                    Text(
                        text = subtitle,
                        color =
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                    )
                }
            }
            // The content lambda is empty on purpose, so only a plain circle is drawn. A
            // tonalElevation of 0dp keeps its colour at surfaceVariant, with no tonal tint added.
            androidx.compose.material3.Surface(
                modifier = Modifier.size(36.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceVariant,
                tonalElevation = 0.dp,
            ) {
            }
        }
    }
}
