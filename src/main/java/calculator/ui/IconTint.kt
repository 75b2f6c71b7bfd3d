package calculator.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon(imageVector, contentDescription, modifier, tint) with the tint as a packed colour
 * value, the form Java can call (Icon's own JVM name is mangled): Java passes the same arguments,
 * e.g. ColorKt.Color(0xFF9E9E9EL), composer, changed and the defaults mask.
 */
@Composable
fun TintedIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong()
) {
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
