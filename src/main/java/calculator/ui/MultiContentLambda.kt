package calculator.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

// Content lambdas for the top bar action, a text button label and animated visibility
internal class MultiContentLambda(
    private val kind: Int,
    private val captured: Any
) {
    @Composable
    operator fun invoke(scope: Any) {
        // The cast on each branch must match kind. A mismatched captured value fails at that cast,
        // and every kind other than 0 or 1 is run as composable content.
        when (kind) {
            0 -> { // RowScope.(state: MutableState<CalculatorScreen?>) -> Unit
                @Suppress("UNCHECKED_CAST")
                val selectedScreen = captured as MutableState<CalculatorScreen?>
                // The close button shows only on these screens. Clicking it sets the selection to
                // Standard.
                if (selectedScreen.value in listOf(
                        CalculatorScreen.Finance, CalculatorScreen.SIP, CalculatorScreen.FD, CalculatorScreen.Age, CalculatorScreen.GST, CalculatorScreen.Fuel
                    )
                ) {
                    IconButton(
                        onClick = remember { { selectedScreen.value = CalculatorScreen.Standard } },
                        content = { TopBarLambdas.closeIcon.invoke(currentComposer, 0) }
                    )
                }
            }
            1 -> { // RowScope.(text: String) -> Unit
                val text = captured as String
                Text(text, maxLines = 1)
            }
            else -> { // AnimatedVisibilityScope.(content: @Composable () -> Unit) -> Unit
                @Suppress("UNCHECKED_CAST")
                val content = captured as @Composable () -> Unit
                content()
            }
        }
    }
}
