/*
 * Shows a countdown as one row, for use inside a column such as a card. The row holds a 48dp ring
 * that fills to the given progress, with a faint teal dot in its centre, and next to it a
 * "Countdown" label over the remaining time. The class stores the five values, and each call to
 * invoke draws them. The time shows days only when days is above zero.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the centered countdown card: a progress ring next to the remaining time.
class CountdownCardContent(
    private val days: Int,
    private val hours: Int,
    private val progress: Float,
    private val minutes: Int,
    private val seconds: Int,
) {
    /**
     * This is an extension operator on ColumnScope, so it can only be called where a ColumnScope
     * is the receiver, such as inside a Column's content lambda. The receiver is not used
     * otherwise, and fillMaxHeight below takes whatever height that column gives.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier =
                Modifier.padding(horizontal = 12.dp).fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The progress is passed as a lambda, so the indicator reads the fraction of the
                // ring to fill when it draws, not when this call is composed.
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    color = AccentTeal,
                    strokeWidth = 4.dp,
                )
                // This dot is declared after the indicator, so it is drawn on top, centred by the
                // outer Box. At 18dp inside 48dp it stays clear of the 4dp ring stroke.
                Box(
                    modifier =
                        Modifier.size(18.dp)
                            .clip(CircleShape)
                            .background(AccentTeal.copy(alpha = 0.12f)),
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Countdown",
                    color = DarkGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Example: days=2, hours=5, minutes=7, seconds=9 gives "2d 05:07:09", and with
                // days=0 the same values give "05:07:09". Zero or negative days take the else
                // branch. %02d pads to at least two digits but does not cap the value, so 120
                // hours prints as "120".
                Text(
                    text =
                        if (days > 0) {
                            String.format("%dd %02d:%02d:%02d", days, hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        },
                    color = DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
