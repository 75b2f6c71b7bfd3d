/*
 * Draws the screen that matches the given CalculatorScreen, filling all available space. Most
 * branches pass an onModeClicked callback built with SetStateAction, which writes a fixed number
 * into selectedScreen, the state this router shares with whoever created it. Ordinal 0 gets the
 * store and view model, and ordinal 8 shows only placeholder text.
 */
package calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.store.CalculatorViewModel
import app.store.HistoryStore

class ScreenRouter(
    val store: HistoryStore,
    val viewModel: CalculatorViewModel,
    val selectedScreen: MutableState<CalculatorScreen>,
) {
    @Composable
    operator fun invoke(screen: CalculatorScreen) {
        // Branches match on the ordinal, not the constant, so reordering CalculatorScreen changes
        // which screen each number draws. Ordinals outside 0..9 reach else and throw
        // NoWhenBranchMatchedException.
        when (screen.ordinal) {
            1 -> {
                // remember with no keys builds this action once at this spot in the composition
                // and reuses it across recompositions.
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 2) }
                EmiCalculatorScreen(modifier = Modifier.fillMaxSize(), onModeClicked = onModeClicked)
            }
            2 -> {
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 3) }
                SipCalculatorScreen(modifier = Modifier.fillMaxSize(), onModeClicked = onModeClicked)
            }
            3 -> {
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 4) }
                FdCalculatorScreen(modifier = Modifier.fillMaxSize(), onModeClicked = onModeClicked)
            }
            4 -> {
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 5) }
                AgeCalculatorScreen(modifier = Modifier.fillMaxSize(), onModeClicked = onModeClicked)
            }
            // This screen and the fuel screen at ordinal 7 receive no onModeClicked callback, so
            // this router gives them no way to change selectedScreen.
            5 -> UnitConverterScreen(Modifier.fillMaxSize(), null)
            6 -> {
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 6) }
                GstCalculatorScreen(modifier = Modifier.fillMaxSize(), onModeClicked = onModeClicked)
            }
            7 -> FuelCalculatorScreen(modifier = Modifier.fillMaxSize())
            8 -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "History screen (open dialog)",
                    fontSize = 18.sp
                )
            }
            9 -> {
                val onModeClicked: () -> Unit = remember { SetStateAction(selectedScreen, 7) }
                SettingsScreen(
                    modifier = Modifier.fillMaxSize(),
                    onModeClicked = onModeClicked
                )
            }
            // Ordinal 0 is the only branch that is handed the history store and the view model.
            0 -> calculatorScreen(
                repository = store,
                engine = viewModel,
                modifier = Modifier.fillMaxSize()
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
