/*
 * Draws a two-segment donut chart proportional to two values over a light background ring, as a
 * callback run with a DrawScope. Both segments go clockwise from the top, with the second
 * beginning where the first ends.
 */
package calculator.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class PieChartDrawAction(
    val firstValue: Double,
    val secondValue: Double,
    val firstColor: Color,
    val secondColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = with(drawScope) { 14.dp.toPx() }
        // The stroke is centred on the arc bounds, so offsetting by half its width and shrinking
        // the size by the full width keeps the ring inside the canvas.
        val inset = strokeWidth / 2
        val total = firstValue + secondValue
        // A zero or negative total draws nothing, not even the background, and avoids dividing by
        // zero.
        if (total <= 0.0) return
        // Example: values of 750 and 250 give sweeps of 270 and 90 degrees, so the second arc
        // starts at 180, on the left side.
        val sweep1 = (firstValue / total * 360.0).toFloat()

        // Background ring
        val topLeft = Offset(inset, inset)
        val backgroundStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        val backgroundSize = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth)
        drawScope.drawArc(
            color = Color(0xFFE0F5EF),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = backgroundSize,
            style = backgroundStroke,
        )

        val firstStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        val firstSize = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth)
        drawScope.drawArc(
            color = firstColor,
            startAngle = -90f,
            sweepAngle = sweep1,
            useCenter = false,
            topLeft = topLeft,
            size = firstSize,
            style = firstStroke,
        )

        val sweep2 = (secondValue / total * 360.0).toFloat()
        val secondStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        val secondSize = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth)
        drawScope.drawArc(
            color = secondColor,
            startAngle = -90f + sweep1,
            sweepAngle = sweep2,
            useCenter = false,
            topLeft = topLeft,
            size = secondSize,
            style = secondStroke,
        )
    }
}
