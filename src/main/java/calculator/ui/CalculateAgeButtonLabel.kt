/*
 * Draws the fixed bold label of a calculate-age button as content of a row. invoke takes the
 * RowScope of the button it fills and emits one Text, with trace calls around it that run only
 * while a trace is in progress.
 */
package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3

object CalculateAgeButtonLabel {

    @Composable
    operator fun invoke(
        scope: RowScope,
    ): Unit {
        // Called as a composable now, so there is no caller-supplied composer or changed mask.
        val composer = currentComposer
        // With changed at 0, (0 and 0x11) is 0, not 16, so the label is drawn on every call rather
        // than skipped.
        val changed = 0
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2095224135,
                    changed,
                    -1,
                    "com.example.calculator.allinone.ui.ComposableSingletons\$AgeCalculatorScreenKt.lambda-4.<anonymous> (AgeCalculatorScreen.kt:314)"
                )
            }
            // Text and style are constants and no state is read, so the label never changes
            // between calls.
            Text(
                text = "Calculate Age",
                fontSize = 16.sp,
                fontWeight = FontWeight.Companion.Bold
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
