package calculator.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** The scheme's surface colour as its packed value, for Java (ColorScheme.getSurface's JVM name is mangled). */
fun surfaceColorValue(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** A packed colour value as a boxed Color object, for Java (Color.box-impl cannot be called from Java). */
fun boxedColor(value: Long): Any = Color(value.toULong())

/** Calls the Add/Remove pill colour provider from a composable with just the selected flag. */
@Composable
operator fun SurfaceColorProvider.invoke(selected: Boolean): Color =
    invoke(selected, currentComposer, 0) as Color
