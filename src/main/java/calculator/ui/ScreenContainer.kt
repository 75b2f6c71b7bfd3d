package calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen body that scrolls vertically while [enabled], as the calculator screens' columns do.
 * ScreenContentLambda restarts it as ScreenContainer(enabled, modifier, content); no Kotlin screen
 * calls it.
 */
@Composable
fun ScreenContainer(enabled: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.verticalScroll(rememberScrollState(), enabled = enabled)) { content() }
}
