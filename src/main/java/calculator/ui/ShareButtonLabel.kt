package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

/**
 * Row content for the share button: an icon, an 8 dp gap, then the text.
 */
object ShareButtonLabel {

    @Composable
    operator fun invoke(
        scope: RowScope,
    ): Unit {
        // As a composable it gets no composer or changed mask from its caller, so changed is 0.
        val composer = currentComposer
        val changed = 0
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    908665415,
                    changed,
                    -1,
                    "com.example.calculator.allinone.ui.ComposableSingletons\$AgeCalculatorScreenKt.lambda-5.<anonymous> (AgeCalculatorScreen.kt:392)"
                )
            }
            // contentDescription is null because the adjacent "Share" text already labels the
            // button for accessibility. The icon takes the shared AccentTeal tint.
            Icon(Icons.Default.Share, contentDescription = null, tint = AccentTeal)
            Spacer(modifier = Modifier.Companion.width(8.dp))
            // The text color is fixed to black and does not follow AccentTeal like the icon
            // does.
            Text("Share", color = Color.Companion.Black)
            // Closes the trace section opened above and must stay paired with it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
