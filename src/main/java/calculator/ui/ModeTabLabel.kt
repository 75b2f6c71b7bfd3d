/*
 * Draws one mode tab's label by looking up the tab's text in labels and centring it in all the
 * space it is given. Its colour and weight depend on whether the tab is selected.
 */
package calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Renders the label text of one mode tab, white and semi-bold while selected. */
class ModeTabLabel(
    val labels: Map<FuelMode, String>,
    val tab: FuelMode,
    val selected: Boolean,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A tab with no entry in labels shows empty text instead of failing. A selected tab is
            // white semi-bold, and any other tab uses accentColor at normal weight.
            Text(
                text = labels[tab] ?: "",
                color = if (selected) Color.White else accentColor,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
