/*
 * Fills a column card with a donut chart of value against total. invoke places a full-width
 * BoxWithConstraints padded by 16 dp and runs a DonutChartContent inside it, with the box's scope
 * as receiver so the chart can size itself from the constraints. value and total are passed
 * through untouched; no range check, including for a zero total, happens here.
 */
package calculator.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

/**
 * value and total are fixed at construction, so showing other amounts needs a new instance.
 */
class DonutCardContent(
    private val value: Double,
    private val total: Double
) {

    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ): Unit {
        val composer = currentComposer
        // changed is 0, so (0 and 0x11) is 0, never 16, and the chart is composed on every call.
        val changed = 0
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -370315930,
                    changed,
                    -1,
                    "com.example.calculator.allinone.ui.DonutCard.<anonymous> (SipCalculatorScreen.kt:268)"
                )
            }
            // BoxWithConstraints lets the chart read the width left after 16 dp of padding on each
            // side. Each call draws a fresh DonutChartContent with the current value and total.
            BoxWithConstraints(
                modifier = Modifier.Companion.fillMaxWidth().padding(16.dp),
                content = { with(DonutChartContent(value, total)) { invoke() } }
            )
            // Closes the trace section under the same condition that opened it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
