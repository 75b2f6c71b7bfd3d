/*
 * Renders the clickable face of an operator key: a box filled with the given brush and shape and
 * scaled by a caller-animated value, with a centred 22 sp label. All animation state belongs to
 * the caller. This composable only reads scale and textColor, and passes isPressed to ClickAction
 * with the view and onClick.
 */
package calc.ui.buttons

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import calculator.ui.ClickAction

@Composable
fun OperatorButtonContent(
    brush: Brush,
    shape: RoundedCornerShape,
    view: View,
    onClick: () -> Unit,
    scale: State<Float>,
    isPressed: MutableState<Boolean>,
    text: String,
    textColor: State<Color>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = brush, shape = shape)
            .scale(scale.value)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = remember(view, onClick) {
                    // Remembered against view and onClick so recompositions reuse the same action.
                    // ClickAction also receives the pressed state and the constant 7.
                    ClickAction(
                        view,
                        onClick,
                        isPressed,
                        7
                    )
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Reading textColor.value here makes the label recompose when the caller's color changes.
        // The size stays at 22 sp regardless of label length.
        Text(
            text = text,
            color = textColor.value,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
