package calculator.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Compose values that the Java icon pieces (SwapIconRotated, CopyIconComposable) cannot reach
// themselves: Java cannot call the mangled names of members that take or return Dp or Color. The
// icons are drawn with TintedIcon (IconTint.kt).

/** The theme's primary colour, packed as Java sees a Color. */
@JvmName("primaryColor")
@Composable
@ReadOnlyComposable
fun primaryColor(): Color = MaterialTheme.colorScheme.primary

/** Modifier.size(size.dp). */
fun Modifier.sizeDp(size: Float): Modifier = size(size.dp)
