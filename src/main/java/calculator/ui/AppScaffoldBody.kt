/*
 * Draws the app screen as a Material3 Scaffold from the states and objects passed in. The top bar
 * gets currentScreen, the coroutine scope and the drawer state. The content gets the same
 * currentScreen as uiState, along with showOverlay, the view model and the history store, and it
 * is given the scaffold's inner padding. Because both parts read one MutableState, a screen change
 * made through one is seen by the other on the next recomposition.
 */
package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.store.CalculatorViewModel
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope

/**
 * Lays out the app screen, with a top bar and the main content sharing the same currentScreen.
 */
class AppScaffoldBody(
    private val modifier: Modifier,
    private val containerColor: Color,
    private val currentScreen: MutableState<CalculatorScreen>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val historyStore: HistoryStore,
    private val viewModel: CalculatorViewModel,
    private val showOverlay: MutableState<Boolean>
) {

    /**
     * The caller's modifier comes first in the chain, so any padding it carries lies outside the
     * background fill. Passing innerPadding to the content keeps it from sliding under the top
     * bar.
     */
    @Composable
    operator fun invoke() {
        // The top bar and content are built and invoked again on each recomposition.
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .background(containerColor),
            topBar = {
                TopBarContent(
                    currentScreen,
                    scope,
                    drawerState
                ).invoke(currentComposer, 0)
            },
            content = { innerPadding ->
                ScaffoldContent(
                    uiState = currentScreen,
                    showDialog = showOverlay,
                    calculator = viewModel,
                    historyStore = historyStore
                )(innerPadding)
            }
        )
    }
}
