package calculator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.CoroutineScope
import kotlin.Function1
import kotlin.jvm.functions.Function3

/**
 * Content of the navigation drawer sheet: shows the drawer menu for the current screen
 * and hands it a remembered handler that reacts to a selection.
 */
class DrawerSheetContent(
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val currentScreen: MutableState<CalculatorScreen>,
    private val showHistory: MutableState<String>,
    private val historyCount: MutableState<Int>
) {

    /**
     * The changed mask carries the caller's parameter flags. When the skip check fails, the whole
     * sheet content is emitted again.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ): Unit {
        val composer = currentComposer
        val changed = 0
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1241574722,
                    changed,
                    -1,
                    "com.example.calculator.allinone.ui.AppScaffold.<anonymous>.<anonymous> (AppScanffold.kt:64)"
                )
            }
            // The handler is remembered and only recreated when the scope or the drawer state change.
            composer.startReplaceGroup(-1204640357)
            // Uses a non-short-circuit "or" so both changed checks always run. Each check records
            // its value in the composer, and skipping one would leave a stale value for the next
            // comparison.
            val invalid = composer.changedInstance(coroutineScope) or composer.changed(drawerState)
            var onNavigate = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, which happens on the first
            // composition.
            if (invalid || onNavigate === Composer.Empty) {
                // The handler gets the state holders, not their values, so later history or screen
                // updates reach it without rebuilding it.
                onNavigate = ScreenActionHandler(coroutineScope, drawerState, showHistory, currentScreen, 0)
                composer.updateRememberedValue(onNavigate)
            }
            composer.endReplaceGroup()
            // Reading currentScreen.value and historyCount.value here makes this content recompose
            // whenever either changes.
            AppDrawerContent(
                currentScreen.value,
                onNavigate as Function1<CalculatorScreen, Unit>,
                historyCount.value
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
