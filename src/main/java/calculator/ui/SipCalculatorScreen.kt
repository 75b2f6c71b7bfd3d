/*
 * Builds a Compose screen for a monthly investment (SIP) calculator. Three integer inputs for
 * years, monthly amount and yearly rate are kept in saveable state. Pressing Calculate derives the
 * invested amount, the estimated return from sipReturn, and their sum. Those results feed a donut
 * card that compares the invested amount with net worth, and a results card. Once a result exists,
 * the screen also shows an estimated-return row and a share button that opens the system chooser
 * with a text message. Before the first Calculate the results are null, and the cards show zeros
 * instead.
 */
@file:JvmName("SipCalculatorScreenKt")

package calculator.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.material3.Divider
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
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
import kotlin.math.pow

@Composable
@JvmName("Donut")
fun Donut(
    first: Double,
    second: Double,
    size: Dp,
    firstColor: Color,
    secondColor: Color
) {
    // The draw action is keyed on all four inputs, so a new PieChartDrawAction is built only when
    // one of them changes; otherwise recompositions reuse the same instance.
    androidx.compose.foundation.Canvas(
        modifier = Modifier.size(size),
        onDraw = remember(first, second, firstColor, secondColor) {
            PieChartDrawAction(first, second, firstColor, secondColor)
        }
    )
}
@Composable
fun DonutCard(invested: Double, futureValue: Double) {
    // The minimum height keeps the card's size steady whether or not results exist; before
    // Calculate both amounts arrive as 0.0.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 180.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE9FFF6))
    ) {
        val investedColor = Color(0xFFCC52F6)   // purple
        val valueColor = Color(0xFF00BFFF)      // blue

        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .heightIn(min = 150.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The second slice is the net worth (invested plus return), not the return alone, so
            // the donut sets the whole future value against the money put in.
            Donut(
                first = invested,
                second = futureValue,
                size = 120.dp,
                firstColor = investedColor,
                secondColor = valueColor,
            )

            Spacer(Modifier.width(20.dp))

            Column {
                // The legend colours are the same two values passed to the donut, so each label
                // matches its slice.
                LegendRow("Invested Amount", investedColor, formatRupee(invested))
                Spacer(Modifier.height(12.dp))
                LegendRow("Net Worth", valueColor, formatRupee(futureValue))
            }
        }


    }
}

@Composable
@JvmName("LegendRow")
fun LegendRow(label: String, color: Color, value: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // RoundedCornerShape(50) is a 50 percent corner radius, which turns the 10 dp square into
        // a round dot.
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(color, RoundedCornerShape(50))
        )
        Spacer(Modifier.width(8.dp))
        // The minimum label width lines up the values of stacked legend rows when the labels
        // differ in length.
        Text(label, modifier = Modifier.widthIn(min = 72.dp))
        Spacer(Modifier.width(8.dp))
        Text(value, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun SipResultRow(label: String, value: String) {
    // SpaceBetween pushes the label to the left edge and the value to the right edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label)
        Text(
            value,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun ResultsCard(
    invested: Double,
    rate: Double,
    years: Double,
    onDetailsClick: () -> Unit,

    ) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF3EFFA))
    ) {
        Column(Modifier.padding(16.dp)) {
            SipResultRow("Investment Amount", formatRupee(invested))
            // The rate is shown with one decimal place through String.format, so an input of 12
            // reads as "12.0% p.a.".
            SipResultRow(
                label = "Yield",
                value = "%.1f%% p.a.".format(rate),
            )
            // The years arrive as a Double, so 11 is printed as "11.0 years".
            SipResultRow("Time for Investment", "$years years")
            Spacer(Modifier.height(8.dp))

            // Whatever the caller passes runs on click; this screen passes an empty lambda.
            FilledTonalButton(
                onClick = onDetailsClick,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
            ) {

                Text("View in Graph")
            }

        }
    }
}

@Composable
fun SipCalculatorScreen(modifier: Modifier, onModeClicked: () -> Unit) {
    val context = LocalContext.current

    // rememberSaveable keeps the inputs across activity recreation, while the results below use
    // plain remember and return to null after it.
    var years by rememberSaveable { mutableStateOf(11) }
    var rate by rememberSaveable { mutableStateOf(12) }
    var monthly by rememberSaveable { mutableStateOf(13) }

    // Results stay empty until they are calculated
    var invested by remember { mutableStateOf<Double?>(null) }
    var estimatedReturn by remember { mutableStateOf<Double?>(null) }
    // All three results are set together in the Calculate handler, so a non-null futureValue means
    // the other two are also set.
    var futureValue by remember { mutableStateOf<Double?>(null) }

    // Calculate reads the current input values at click time. As a worked example, with years 11,
    // monthly 13 and rate 12, invested is 11 × 13 × 12 = 1716, the return is about 1854, and
    // futureValue is about 3570.
    Scaffold(
        bottomBar = {
            Button(
                onClick = {
                    val investedAmount = years.toDouble() * monthly.toDouble() * 12.0
                    val returnAmount = monthly
                        .toDouble()
                        .sipReturn(rate.toDouble(), years.toDouble())
                    invested = investedAmount
                    estimatedReturn = returnAmount
                    futureValue = investedAmount + returnAmount
                },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF3E11BE),
                    contentColor = Color.White
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text("Calculate")
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier

                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .then(modifier),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Null results fall back to 0.0, so the donut and legend show zero amounts until the
            // first calculation.
            DonutCard(invested ?: 0.0, futureValue ?: 0.0)

            Divider()

            Spacer(Modifier.height(6.dp))

            // Inputs
            SipStyledInput(
                title = "Time Period",
                value = years.toString(),
                suffix = "Years",
                keyboardType = KeyboardType.Number,
                onValueChange = { years = it.toIntOrNull() ?: 0 },
            )


            // A field that is cleared or holds non-digits parses to null and is stored as 0.
            // Because the field shows monthly.toString(), the text snaps back to "0". A number too
            // large for Int also becomes 0.
            SipStyledInput(
                title = "Investment",
                value = monthly.toString(),
                suffix = "₹ Monthly",
                keyboardType = KeyboardType.Number,
                onValueChange = { monthly = it.toIntOrNull() ?: 0 },
            )



            // The rate is stored as an Int percentage, so fractional rates such as 7.5 fail to
            // parse and become 0.
            SipStyledInput(
                title = "Expected Return Rate p.a.",
                value = rate.toString(),
                suffix = "% (p.a)",
                keyboardType = KeyboardType.Number,
                onValueChange = { rate = it.toIntOrNull() ?: 0 },
            )

            // Rate and years here come straight from the inputs on each recomposition, while
            // invested changes only when Calculate is pressed.
            ResultsCard(
                invested = invested ?: 0.0,
                rate = rate.toDouble(),
                years = years.toDouble(),
                onDetailsClick = {},
            )

            // The extra row and the share button appear only after the first Calculate.
            if (futureValue != null) {
                // The estimated return (the donut's net worth less the amount invested), under the
                // words the results card of the other generation (ResultsCardContent) shows for it.
                SipResultRow("Estimated Return", formatRupee(estimatedReturn ?: 0.0))
                // The share intent carries only a fixed text message, not the computed figures.
                Button(
                    onClick = {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "I just calculated my SIP returns and it’s looking great!\n" +
                                        "Check it out with the SIP calculator app:\n" +
                                        "https://apps.example/sip-calculator"
                            )
                            type = "text/plain"

                        }
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share via"
                            )
                        )
                    },
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF3E11BE),
                        contentColor = Color.White
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text("Share your Results")
                }
            }

            Spacer(Modifier.height(8.dp))

        }
    }
}

// The SIP screen's own input field; Java restarts it as SipCalculatorScreenKt.StyledInput.
@Composable
@JvmName("StyledInput")
fun SipStyledInput(
    title: String,
    value: String,
    suffix: String,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit,
) {
    // The title sits above a rounded, 56 dp tall row that holds the text field and the suffix.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The transparent container and indicator colours let the row's rounded surfaceVariant
            // background show through. weight(1f) gives the field all the width the suffix leaves
            // free.
            TextField(
                value = value,

                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    fontSize = 18.sp
                ),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color(0xFF00C97F),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,

                )


            )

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

//region helpers
// The same formatter as FdCalculatorScreen's formatRupee, under the name the EMI share text and the
// FD result tiles call; Java calls it SipCalculatorScreenKt.formatRupee.
@JvmName("formatRupee")
 fun formatAmount(amount: Double): String {
    // The pattern groups the first three integer digits and then every two, the Indian style, and
    // keeps at most two decimals. For example, 123456.789 becomes "₹ 1,23,456.79" and 1716.0
    // becomes "₹ 1,716". A new formatter is built on every call.
    val nf = DecimalFormat("#,##,##,##,###.##", DecimalFormatSymbols(Locale("en", "IN")))
    return "₹ ${nf.format(amount)}"
}
//endregion

/**
 * Estimated return of a monthly investment of this amount: the future value of the monthly
 * contributions (made at the start of each month, the formula of CalculateOrClearAction kind 1) less the
 * amount invested, years × 12 × monthly. A zero rate gives 0.
 */
fun Double.sipReturn(rate: Double, years: Double): Double {
    // Years can be fractional; 11 years gives 132 months.
    val months = years * 12.0
    // The yearly percentage becomes a monthly fraction, so 12 gives 0.01.
    val interest = rate / 12.0 / 100.0
    // The zero-rate branch avoids dividing by interest; it gives months × amount, so the return
    // below comes out as 0. Otherwise, with 13 a month at 0.01 over 132 months, 1.01^132 is about
    // 3.719, giving about 2.719 × 13 / 0.01 × 1.01 ≈ 3570.
    val futureValue = if (interest == 0.0) months * this else ((1.0 + interest).pow(months) - 1.0) * this / interest * (1.0 + interest)
    // Subtracting the amount paid in (13 × 132 = 1716 in the example) leaves only the gain, about
    // 1854.
    return futureValue - this * months
}
