package calculator.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of [height]; the code calls it with a height and a modifier between stacked pieces. */
@Composable
fun VerticalSpace(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}
