package calculator.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly for layout, then scrolls to the end if there is anything to scroll.
suspend fun CoroutineScope.AutoScrollEffect(scrollState: ScrollState) {
    // Without this pause, maxValue may not yet include newly added content.
    delay(10)
    if (scrollState.maxValue > 0) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
