package calc.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Sizes shared by the keypad buttons; [dimens] is the same object under the name CalculatorButton uses. */
object ButtonDimens {
    val elevation = 2.dp
}

val dimens = ButtonDimens

/** Fill of the "=" key and of a selected key: the theme's primary colour, lighter at the top. */
@Composable
fun accentBrush(): Brush = Brush.verticalGradient(
    listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.85f), MaterialTheme.colorScheme.primary)
)

/** Fill of the operator key whose operator ends the display. */
@Composable
fun selectedBrush(): Brush = Brush.verticalGradient(
    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
)
