/*
 * Draws a padded row of tabs, one per FuelMode, in list order. A tap reports the mode through
 * onTabSelected, but the row keeps no selection itself. The caller must pass the new mode back as
 * selectedTab for the highlight to move.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FuelTabsContent(
    tabs: List<FuelMode>,
    selectedTab: FuelMode,
    onTabSelected: (FuelMode) -> Unit,
    labels: Map<FuelMode, String>,
) {
    // Segmented equal-width tab bar
    Row(
        modifier = Modifier
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.forEach { tab ->
            val isSelected = tab == selectedTab
            // weight(1f) on every Surface splits the row width evenly, so three tabs each take a
            // third. An empty list draws an empty row.
            Surface(
                onClick = { onTabSelected(tab) },
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp),
                shape = RoundedCornerShape(10.dp),
                color = if (isSelected) accentColor else Color.Transparent,
                shadowElevation = 0.dp
            ) {
                // ModeTabLabel returns a composable, and the trailing () calls it here.
                ModeTabLabel(labels, tab, isSelected)()
            }
        }
    }
}
