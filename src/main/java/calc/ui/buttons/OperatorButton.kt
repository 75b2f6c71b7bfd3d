/*
 * Draws a circular operator key whose fill and text color animate between a selected gradient and
 * the theme surface color. Drawing the brush, label and clicks is handed to OperatorButtonContent.
 * The pressed flag lives here and is passed down as mutable state. The animated scale and text
 * color are passed down as State objects. This lets the content composable set pressed and read
 * the animated values itself.
 */
package calc.ui.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import calc.ui.theme.ButtonDimens
import calc.ui.theme.selectedBrush

@Composable
fun OperatorButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isSelected: Boolean,
    height: Dp
) {
    val shape = CircleShape
    val view = LocalView.current
    val bgTarget = if (isSelected) Color.Transparent else MaterialTheme.colorScheme.surface
    // This is a 180 ms color transition. The selected target is Transparent because in that case
    // selectedBrush supplies the fill.
    val backgroundColor by animateColorAsState(bgTarget, animationSpec = tween(180))

    // A vertical gradient with two equal stops draws a solid color. This lets both the selected
    // and unselected cases pass a single Brush parameter.
    val brush = if (isSelected) selectedBrush() else Brush.verticalGradient(listOf(backgroundColor, backgroundColor))

    // Subtle press scale interaction
    val pressed = remember { mutableStateOf(false) }
    // This is a 6% shrink over 120 ms. It is kept as a State and only read inside
    // OperatorButtonContent.
    val scale = animateFloatAsState(if (pressed.value) 0.94f else 1.0f, animationSpec = tween(120))

    val contentColor = animateColorAsState(
        targetValue = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
        animationSpec = tween(160)
    )

    // defaultMinSize(height, height) makes the button at least a height-by-height square, so
    // clipping to CircleShape gives a full circle rather than a pill shape, unless the modifier
    // stretches it.
    Surface(
        modifier = modifier
            .defaultMinSize(height, height)
            .clip(shape)
            .scale(1f),
        shape = shape,
        color = Color.Transparent,
        tonalElevation = ButtonDimens.elevation,
        shadowElevation = ButtonDimens.elevation
    ) {
        OperatorButtonContent(
            brush = brush,
            shape = shape,
            view = view,
            onClick = onClick,
            scale = scale,
            isPressed = pressed,
            text = text,
            textColor = contentColor
        )
    }
}
