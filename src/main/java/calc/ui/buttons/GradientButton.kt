/*
 * Draws a full-width rounded button with a fixed height, filled with a gradient, that always reads
 * "Calculate" and shrinks slightly while pressed. The clickable and a coroutine share one
 * MutableInteractionSource. Its press, release and cancel events set a remembered flag, and that
 * flag drives an animated scale applied in a graphics layer. Clicks go through
 * Haptics.performHapticClick, which vibrates before it calls onClick. When the button is disabled,
 * clicks are off and a gray gradient replaces the given brush.
 */
package calc.ui.buttons

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier,
    cornerRadius: Dp,
    elevation: Dp = 6.dp,
    height: Dp,
    brush: Brush,
    textColor: Color,
    enabled: Boolean = true
) {
    // The same source is passed to clickable below, so the collector sees this button's own
    // presses. Remembering it keeps the key of LaunchedEffect stable, so the collector is not
    // restarted on recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // Track the press state to drive the scale animation
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as the composable is shown. Cancel also clears the flag, so
        // a press that is dragged off the button does not leave it shrunk.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> pressed.value = false
            }
        }
    }

    // This is a 2% shrink. For example, with a 48 dp height the button looks about 47 dp tall at
    // full press.
    val scale by animateFloatAsState(if (pressed.value) 0.98f else 1f)
    // Gray fill used while the button is disabled
    val disabledBrush = Brush.horizontalGradient(listOf(Color(0xFFBDBDBD), Color(0xFF9E9E9E)))

    // The height and full width are set first. The clip and the shadow then both use the same
    // corner radius, so the outline and shadow line up.
    var composed = modifier
        .fillMaxWidth()
        .height(height)
        .clip(RoundedCornerShape(cornerRadius))
        .shadow(elevation, RoundedCornerShape(cornerRadius))

    composed = composed.alpha(1f)

    // The scale is applied in the draw layer, so the layout size does not change and nearby views
    // do not move while the button is pressed.
    composed = composed.graphicsLayer { scaleX = scale; scaleY = scale }

    Surface(
        modifier = composed,
        color = Color.Transparent,
        contentColor = textColor
    ) {
        // indication = null removes the ripple, which leaves the scale as the only visual press
        // feedback. The remembered click lambda is rebuilt only when enabled, haptic, context or
        // onClick changes.
        Box(
            modifier = Modifier
                .background(brush = if (enabled) brush else disabledBrush, shape = RoundedCornerShape(cornerRadius))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = remember(enabled, haptic, context, onClick) {
                        { Haptics.performHapticClick(haptic, context, onClick) }
                    }
                )
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Calculate",
                style = MaterialTheme.typography.titleMedium.copy(color = textColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
