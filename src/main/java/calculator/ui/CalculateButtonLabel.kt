package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.Unit as UnitValue
import kotlin.jvm.functions.Function3 as ComposeFunction3

/**
 * The label captures nothing, so one shared object serves every button instance.
 */
object CalculateButtonLabel : ComposeFunction3<RowScope, Composer, Int, UnitValue> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ): UnitValue {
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
            // Fixed 16 sp bold text. It reads no state, so once composed it only re-runs when the
            // caller forces it.
            Text(
                text = "Calculate Age",
                fontSize = 16.sp,
                fontWeight = FontWeight.Companion.Bold
            )
            // Closes the trace section opened above. Both calls depend on the same trace check, so
            // they stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return UnitValue
    }
}
