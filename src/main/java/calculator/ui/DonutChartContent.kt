/*
 * Renders a donut chart of the invested and returns amounts with a two-row legend, choosing its
 * layout from the width the enclosing BoxWithConstraints offers. The chart and the legend read the
 * same two constructor values and the same two colours, so in both layouts the first slice and the
 * first legend row describe the invested amount.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DonutChartContent(
    private val invested: Double,
    private val returns: Double
) {
    /**
     * Declared as an extension on BoxWithConstraintsScope so that maxWidth is readable, which
     * means it can only be called inside a BoxWithConstraints content block.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val investedColor = Color(0xFF18D2A5)
        val returnsColor = Color(0xFF007BFF)
        // Below 360dp the layout stacks: at 320dp the column branch runs with a 160dp donut, while
        // at 400dp the row branch runs.
        val isCompact = maxWidth < 360.dp

        if (!isCompact) {
            // Side by side: donut on the left, legend on the right
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The donut box and the legend column each take weight 1f, so at 400dp wide each
                // gets (400 - 12) / 2 = 194dp, which leaves room for the 170dp donut.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Donut(
                        first = invested,
                        second = returns,
                        size = 170.dp,
                        firstColor = investedColor,
                        secondColor = returnsColor
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    LegendRow("Invested", investedColor, formatRupee(invested))
                    LegendRow("Returns", returnsColor, formatRupee(returns))
                }
            }
        } else {
            // Stacked for narrow widths
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Donut(
                    first = invested,
                    second = returns,
                    size = 160.dp,
                    firstColor = investedColor,
                    secondColor = returnsColor
                )
                // The stacked layout spaces its children with explicit spacers rather than the 8dp
                // spacedBy arrangement used by the side-by-side legend.
                VerticalSpace(12.dp)
                LegendRow("Invested", investedColor, formatRupee(invested))
                VerticalSpace(6.dp)
                LegendRow("Returns", returnsColor, formatRupee(returns))
            }
        }
    }
}
