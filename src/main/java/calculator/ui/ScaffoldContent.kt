/*
 * Lays out the main content inside the scaffold's padding: a weighted box above a bottom banner.
 * The box holds the current screen and, on top of it, an optional dialog layer. A Crossfade
 * follows uiState and hands each value to ScreenRouter. The dialog layer is composed only while
 * showDialog is true. uiState, showDialog, the view model and the history store are passed on to
 * the routed screens and to AppScaffoldContent, so writes to those states recompose this content.
 */
package calculator.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.store.CalculatorViewModel
import app.store.HistoryStore

class ScaffoldContent(
    val uiState: MutableState<CalculatorScreen>,
    val showDialog: MutableState<Boolean>,
    val calculator: CalculatorViewModel,
    val historyStore: HistoryStore,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box all the height the banner does not take, which keeps the
            // banner at the bottom. Both children share this Box, so the dialog layer, composed
            // second, is drawn over the screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Screen transitions
                Crossfade(
                    targetState = uiState.value,
                    content = { screen -> ScreenRouter(historyStore, calculator, uiState)(screen) },
                )
                // Dialog overlay, composed only while showDialog is set
                if (showDialog.value) {
                    // The enclosing check means showDialog.value is always true here, so FadeInOut
                    // is reached only while the dialog is open. Once the flag turns false, this
                    // whole branch leaves composition.
                    FadeInOut(
                        showDialog.value,
                        Modifier,
                    ) {
                        // AppScaffoldContent receives the same mutable showDialog and uiState this
                        // class reads. Any write it makes to them changes which screen the
                        // Crossfade shows or removes this overlay.
                        AppScaffoldContent(
                            showDialog,
                            uiState,
                            calculator,
                            historyStore,
                        ).invoke(currentComposer, 0)
                    }
                }
            }

            // Banner ad at the bottom
            calc.ui.buttons.BannerAd(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
    }
}
