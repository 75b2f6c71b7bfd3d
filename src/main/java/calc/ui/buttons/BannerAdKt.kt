/*
 * Embeds a classic Android View in Compose as a full-width banner with 8 dp vertical padding,
 * applied after any caller modifier.
 */
package calc.ui.buttons

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import calculator.ui.ConversionAdFunction

@Composable
fun BannerAd(
    modifier: Modifier = Modifier
) {
    // The factory passes the Context to whatever ConversionAdFunction(9) returns, then casts that
    // result to View.
    AndroidView(
        factory = { ConversionAdFunction(9)(it) as View },
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}
