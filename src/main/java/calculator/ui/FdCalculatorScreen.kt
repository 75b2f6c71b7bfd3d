/*
 * Builds a Compose screen that takes a deposit, a tenure in years or months and a yearly rate, and
 * computes simple interest only when the bottom Calculate button is pressed. Inputs are kept as
 * saveable raw strings and parsed only at press time. The two result values decide whether the
 * summary card and share button are shown at all. The summary card passes principal and interest
 * to an animated two-arc donut and to stat tiles, and every amount is formatted by formatRupee.
 * The toggle and input composables hold no state of their own and report changes back through
 * callbacks.
 */
package calculator.ui

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Owns every input and result state of the screen; the child composables below only read values
 * and call back into it.
 */
@Composable
fun FdCalculatorScreen(modifier: Modifier, onModeClicked: () -> Unit) {
    // Captured once during composition so the Toast and the share action can use it later from
    // click handlers.
    val context = LocalContext.current

    // Inputs
    var deposit by rememberSaveable { mutableStateOf("") }
    var rate by rememberSaveable { mutableStateOf("") }        // % p.a.
    var tenure by rememberSaveable { mutableStateOf("") }      // Years or Months
    // An enum value, so rememberSaveable can keep the selected unit across recreation just like
    // the string inputs.
    var unit by rememberSaveable { mutableStateOf(TenureUnit.YEARS) }

    // Results, null until calculated
    var totalInterest by remember { mutableStateOf<Double?>(null) }
    // Both are set together by the Calculate button. Blank or unparsable text counts as 0.0,
    // months are divided by 12, and interest = principal × rate × years / 100. For example, 100000
    // at 7 for 18 months gives 1.5 years, interest 10500 and maturity 110500. They use plain
    // remember, so they reset on recreation while the inputs survive. They also stay unchanged
    // after later edits until Calculate is pressed again.
    var maturityValue by remember { mutableStateOf<Double?>(null) }

    // Layout: Content (scrollable) + sticky button OUTSIDE content
    Scaffold(
        bottomBar = {
            Button(
                onClick = {
                    val principal = deposit.toDoubleOrNull() ?: 0.0
                    val annualRate = rate.toDoubleOrNull() ?: 0.0
                    val period = tenure.toDoubleOrNull() ?: 0.0
                    val years = if (unit == TenureUnit.YEARS) period else period / 12.0
                    // Simple interest
                    val interest = principal * annualRate * years / 100.0
                    totalInterest = interest
                    maturityValue = principal + interest
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C97F))
            ) {
                Text("Calculate", fontWeight = FontWeight.SemiBold)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            StyledInput("Deposit Amount", deposit, "₹", KeyboardType.Number) { deposit = it }
            Spacer(Modifier.height(12.dp))
            // Bottom alignment lines the toggle up with the text box rather than with the label
            // stacked above it.
            Row(verticalAlignment = Alignment.Bottom) {
                // The weight gives the tenure field all width the toggle does not take.
                Box(Modifier.weight(1f)) {
                    // An empty suffix makes StyledInput skip the trailing text, since the unit is
                    // shown by the toggle beside it.
                    StyledInput("Tenure", tenure, "", KeyboardType.Number) { tenure = it }
                }
                Spacer(Modifier.width(8.dp))
                // Changing the unit only changes how tenure is read at the next Calculate; the
                // shown results are not redone.
                TenureToggleFD(unit = unit, onUnitSelected = { unit = it }, modifier = Modifier)
            }
            Spacer(Modifier.height(12.dp))
            StyledInput("Interest Rate", rate, "% p.a.", KeyboardType.Decimal) { rate = it }
            // Delegated state properties cannot be smart-cast, so these locals let the null check
            // below yield plain Doubles.
            val interest = totalInterest
            val maturity = maturityValue
            if (interest != null && maturity != null) {
                Spacer(Modifier.height(16.dp))
                // The principal shown is rebuilt as maturity minus interest, i.e. from the last
                // calculated figures rather than from the current deposit text.
                ResultsSummaryFd(maturity - interest, interest, maturity) {
                    // Reads the maturity captured in this composition, the same value shown in the
                    // Maturity Value tile.
                    Toast.makeText(context, "Maturity value: " + formatRupee(maturity), Toast.LENGTH_SHORT).show()
                }
                // "Share FD result" (ShareResultAction kind 0): these figures with the typed deposit,
                // tenure, unit and rate.
                val shareFd = remember(maturity, interest, deposit, tenure, unit, rate) {
                    // Each field is wrapped in a fresh state holder as a snapshot of the current
                    // values. The remember keys rebuild the action whenever any figure or input
                    // changes, so it never holds stale values.
                    ShareResultAction(
                        context, mutableStateOf<Double?>(maturity), mutableStateOf<Double?>(interest), mutableStateOf(deposit),
                        mutableStateOf(tenure), mutableStateOf(unit), mutableStateOf(rate), 0
                    )
                }
                // TextButton takes shareFd as its onClick, so ShareResultAction must be usable as
                // a no-argument click handler.
                TextButton(onClick = shareFd) { ShareTextLambda(this) }
            }
        }
    }
}

/**
 * Purely presentational; every value comes in as a parameter and the only action is the
 * onBreakdown callback.
 */
@Composable
fun ResultsSummaryFd(
    principal: Double,
    interest: Double,
    maturity: Double,
    onBreakdown: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F7FB))
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The donut and the two tiles use the same pair of colours, so each tile acts as
                // the legend for its arc.
                AnimatedDonut(principal, interest, 120.dp, Color(0xFF00C97F), Color(0xFFFFA726))
                Spacer(Modifier.width(16.dp))
                Column(Modifier.weight(1f)) {
                    StatTile("Principal", formatRupee(principal), Color(0xFF00C97F))
                    Spacer(Modifier.height(8.dp))
                    StatTile("Interest", formatRupee(interest), Color(0xFFFFA726))
                }
            }
            Spacer(Modifier.height(12.dp))
            // Shown full width below the row, apart from the two split figures.
            StatTile("Maturity Value", formatRupee(maturity), Color(0xFF00C97F))
            TextButton(onClick = onBreakdown) {
                Text("View breakdown")
            }
        }
    }
}

/**
 * The value is set large in the accent colour above a small label, so the figure reads before its
 * caption.
 */
@Composable
@JvmName("StatTile")
fun StatTile(label: String, value: String, accent: Color) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(value, color = accent, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}

// Java restarts it as FdCalculatorScreenKt.AnimatedDonut.
@Composable
@JvmName("AnimatedDonut")
fun AnimatedDonut(
    principal: Double,
    interest: Double,
    size: Dp,
    principalColor: Color,
    interestColor: Color
) {
    // When the total is zero, both fractions become 0 and no arc is drawn, which avoids dividing
    // by zero.
    val total = (principal + interest).coerceAtLeast(0.0)
    val pFrac = if (total == 0.0) 0f else (principal / total).toFloat()
    val iFrac = if (total == 0.0) 0f else (interest / total).toFloat()

    // animateFloatAsState starts at its first target, so the donut appears without animating when
    // the card first shows. Only a later recalculation sweeps over 600 ms.
    val animP by animateFloatAsState(targetValue = pFrac, label = "principalFrac", animationSpec = tween(600))
    val animI by animateFloatAsState(targetValue = iFrac, label = "interestFrac", animationSpec = tween(600))

    Canvas(modifier = Modifier.size(size)) {
        // Inside the Canvas lambda, size refers to the Dp parameter while this.size is the canvas
        // size in pixels; a 120 dp donut gets an 18 dp ring.
        val strokeWidth = size.toPx() * 0.15f
        // The oval is shrunk by one stroke width and offset by half of it, because strokes are
        // centred on the path and would otherwise be clipped at the edges.
        val arcSize = Size(this.size.width - strokeWidth, this.size.height - strokeWidth)
        val topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f)
        val stroke = Stroke(width = strokeWidth)
        // Principal arc from the top, interest arc right after it
        drawArc(
            color = principalColor,
            startAngle = -90f,
            sweepAngle = 360f * animP,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = stroke
        )
        // Starts where the principal arc ends. With 100000 principal and 10500 interest, the
        // principal sweeps about 325.8° and interest runs from about 235.8° for about 34.2°,
        // closing the ring.
        drawArc(
            color = interestColor,
            startAngle = -90f + 360f * animP,
            sweepAngle = 360f * animI,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = stroke
        )
    }
}

@Composable
@JvmName("StyledInput")
fun StyledInput(
    label: String,
    value: String,
    suffix: String,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(label, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.85f),
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Transparent container and indicator colours let the rounded background of the
            // surrounding Row act as the field's visible box.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontSize = 18.sp),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color(0xFF00C97F),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            if (suffix.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(
                    suffix,
                    color = Color(0xFF00C97F),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun TenureChipFD(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    // The minimum width keeps both chips close in size whatever their label length.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .height(48.dp)
            .widthIn(min = 96.dp),
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = if (selected) Color(0xFF00C97F) else Color.Transparent,
            contentColor = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
        )
    ) { Text(label) }
}

@Composable
fun TenureToggleFD(
    unit: TenureUnit,
    onUnitSelected: (TenureUnit) -> Unit,
    modifier: Modifier
) {
    // The selection is derived from unit on each composition, so exactly one chip looks selected
    // and a tap only reports the choice upward.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        TenureChipFD("Years", unit == TenureUnit.YEARS) { onUnitSelected(TenureUnit.YEARS) }
        Spacer(Modifier.width(6.dp))
        TenureChipFD("Months", unit == TenureUnit.MONTHS) { onUnitSelected(TenureUnit.MONTHS) }
    }
}

/**
 * Builds a new formatter on each call. ICU reads the pattern as groups of three for the last
 * digits and then groups of two, keeping at most two decimals. For example, 1234567.891 becomes "₹
 * 12,34,567.89".
 */
fun formatRupee(amount: Double): String {
    val loc = Locale("en", "IN")
    val symbols = DecimalFormatSymbols(loc)
    val fmt = DecimalFormat("#,##,##,##,###.##", symbols)
    return "₹ " + fmt.format(amount)
}
