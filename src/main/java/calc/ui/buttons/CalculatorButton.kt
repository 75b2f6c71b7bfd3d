/*
 * Draws a circular calculator key whose fill color, text color and press scale are each animated.
 * A label that trims to "=" becomes the equals key, which gets a transparent default color, the
 * accent gradient, onPrimary text and a minimum height 1.5 times the given height. The isPressed
 * state is created here and handed to ClickHandler along with the haptic feedback, the view and
 * onClick. The scale animation reads that state to shrink the key.
 */
package calc.ui.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import calc.ui.theme.accentBrush
import calc.ui.theme.dimens
import calculator.ui.ClickHandler

/**
 * The height parameter sets both the minimum width and the base minimum height, and isEmphasized
 * only swaps the fill for the accent brush.
 */
@Composable
internal fun CalculatorButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color?,
    contentColor: Color?,
    height: Dp,
    isEmphasized: Boolean = false
) {
    // Trimming means a padded label such as " = " still counts as the equals key.
    val isEquals = text.trim() == "="
    
    val view = LocalView.current
    val context = LocalContext.current

    val haptic = LocalHapticFeedback.current

    // A null containerColor falls back to transparent for equals and white for other keys, and
    // this value is the target of the 180 ms color animation.
    val baseColor = containerColor ?: if (isEquals) Color.Transparent else Color.White

    val animatedColor by animateColorAsState(
        targetValue = baseColor,
        animationSpec = tween(180)
    )

    // Equals and emphasized keys both use the accent brush, so the animated color has no visible
    // effect on them. Other keys get a two-stop gradient of one color, which is a flat fill
    // expressed as a Brush.
    val brush =
        if (isEquals) accentBrush()
        else if (isEmphasized) accentBrush()
        else Brush.verticalGradient(listOf(animatedColor, animatedColor))

    // An explicit contentColor wins. Otherwise equals uses the theme's onPrimary and every other
    // key uses black.
    val activeTextColor = contentColor ?: if (isEquals) MaterialTheme.colorScheme.onPrimary else Color.Black

    val animatedTextColor by animateColorAsState(
        targetValue = activeTextColor,
        animationSpec = tween(160)
    )

    // Remembered so the pressed flag survives recomposition. It sets the scale target below and is
    // passed to ClickHandler.
    val isPressed = remember { mutableStateOf(false) }

    // Eases over 80 ms to 0.96 while pressed and back to 1.0 afterwards.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.96f else 1.0f,
        animationSpec = tween(80)
    )

    val circleShape = CircleShape
    // For example, an equals key with a height of 60 dp gets a minimum height of 90 dp. The shadow
    // is drawn unclipped and placed before the clip.
    val baseModifier = modifier
        .defaultMinSize(minWidth = height, minHeight = if (isEquals) height * 1.5f else height)
        .shadow(elevation = dimens.elevation, shape = circleShape, clip = false)
        .clip(circleShape)

    // The Surface itself is transparent, so the visible fill comes only from the Box background.
    androidx.compose.material3.Surface(
        modifier = baseModifier,
        shape = circleShape,
        color = Color.Transparent,
        tonalElevation = dimens.elevation
    ) {
        val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
        
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = brush, shape = circleShape)
                .graphicsLayer { 
                    // Scaling in a graphics layer changes drawing only, so layout and neighbouring
                    // keys stay put while the key is pressed.
                    scaleX = scale
                    scaleY = scale 
                }
                .semantics(mergeDescendants = false) { contentDescription = text }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = remember(haptic, view, onClick) {
                        // Rebuilt only when haptic, view or onClick changes. Indication is null,
                        // so visual press feedback comes from the scale.
                        ClickHandler(haptic, view, onClick, isPressed)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Labels of up to two characters use 24 sp and longer ones use 18 sp, so "AC" is 24 sp
            // and "DEL" is 18 sp.
            Text(
                text = text,
                color = animatedTextColor,
                fontSize = if (text.length <= 2) 24.sp else 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}
