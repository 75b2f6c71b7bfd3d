/*
 * Renders the app's navigation drawer sheet: invoke wraps a ModalDrawerSheet and hands its column
 * content to DrawerSheetContent, passing the coroutine scope, drawer state and three state holders
 * through unchanged. invoke reads none of the holders itself, so screen and history updates reach
 * the drawer content through the same MutableState objects it receives. Trace calls bracket the
 * drawing only while a trace is in progress.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

/**
 * Drawer of the app scaffold: a modal drawer sheet with rounded end corners
 * on the given background color, filled with [DrawerSheetContent].
 */
class AppDrawerScaffold(
    private val backgroundColor: Long,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val currentScreen: MutableState<CalculatorScreen>,
    private val showHistory: MutableState<String>,
    private val historyCount: MutableState<Int>
) {

    @Composable
    operator fun invoke(
    ): Unit {
        val composer = currentComposer
        // changed is fixed at 0, so (0 and 3) is 0, never 2, and the else branch runs on every
        // call.
        val changed = 0
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1556593438,
                    changed,
                    -1,
                    "com.example.calculator.allinone.ui.AppScaffold.<anonymous> (AppScanffold.kt:60)"
                )
            }
            // A new DrawerSheetContent is built on each composition and invoked with this
            // ColumnScope as receiver. The Long backgroundColor is taken as the packed ULong value
            // of a Compose Color, not as an ARGB int.
            ModalDrawerSheet(
                modifier = Modifier.background(Color(backgroundColor.toULong())),
                drawerShape = RoundedCornerShape(0.dp, 16.dp, 16.dp, 0.dp),
                content = {
                    DrawerSheetContent(
                        scope,
                        drawerState,
                        currentScreen,
                        showHistory,
                        historyCount
                    )(this)
                }
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
