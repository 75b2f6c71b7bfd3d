/*
 * Implements a Compose loan EMI calculator: three text fields and a years/months toggle feed a
 * Calculate button, which validates the input, builds an amortization schedule and stores the
 * months, rates and rows in screen state. The body reads that state back, recomputes the EMI for a
 * result card, a share button and a collapsible schedule table. The typed inputs survive
 * recreation through rememberSaveable, while the computed results use plain remember and are
 * rebuilt only by pressing Calculate again. The three formatters at the end render amounts with
 * Indian digit grouping.
 */
@file:JvmName("EmiCalculatorScreenKt")

package calculator.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun EmiCalculatorScreen(modifier: Modifier, onModeClicked: () -> Unit) {
    val ctx = LocalContext.current
    val tenureInput = rememberSaveable { mutableStateOf("") }
    val amountInput = rememberSaveable { mutableStateOf("") }
    val rateInput = rememberSaveable { mutableStateOf("") }
    val tenureUnit = rememberSaveable { mutableStateOf(TenureUnit.YEARS) }
    // Results are kept apart from the inputs, so editing a field changes nothing shown in the
    // schedule until Calculate runs again; a null here means no valid calculation exists.
    val resultMonths = remember { mutableStateOf<Int?>(null) }
    val resultAnnualRate = remember { mutableStateOf<Double?>(null) }
    val resultMonthlyRate = remember { mutableStateOf<Double?>(null) }
    val schedule = remember { mutableStateOf<List<AmortizationRow>>(emptyList()) }
    val accent = Color(0xFF00C97F)
    val bubbleBrush = Brush.horizontalGradient(listOf(Color(0xFF00C97F), Color(0xFF00A36C)))
    // The Calculate button sits in the bottom bar, so it stays pinned below the scrolling form.
    Scaffold(
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(52.dp)
                    .background(bubbleBrush, RoundedCornerShape(26.dp))
                    .clickable {
                        val principal = amountInput.value.toDoubleOrNull()
                        val annualRate = rateInput.value.toDoubleOrNull()
                        val tenure = tenureInput.value.toIntOrNull()
                        // Any unparsable field, a non-positive amount or tenure, or a negative
                        // rate clears every result, which hides the result card and makes
                        // ScheduleCard return early. A rate of exactly 0 is accepted and takes the
                        // no-interest branch below.
                        if (principal == null || annualRate == null || tenure == null ||
                            principal <= 0.0 || annualRate < 0.0 || tenure <= 0
                        ) {
                            resultMonths.value = null
                            resultAnnualRate.value = null
                            resultMonthlyRate.value = null
                            schedule.value = emptyList()
                        } else {
                            // Tenure is always turned into months. For example, 5 in YEARS gives
                            // 60, while 5 in MONTHS stays 5.
                            val months = if (tenureUnit.value == TenureUnit.YEARS) tenure * 12 else tenure
                            // Percent per year becomes a fraction per month: 12 gives 12 / 12 /
                            // 100 = 0.01.
                            val monthlyRate = annualRate / 12.0 / 100.0
                            // EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), or P / n without interest
                            val emi = if (monthlyRate == 0.0) {
                                principal / months
                            } else {
                                // With P = 100000, r = 0.01 and n = 12, factor = 1.01^12 ≈
                                // 1.126825, so emi ≈ 100000 × 0.01 × 1.126825 / 0.126825 ≈
                                // 8884.88.
                                val factor = Math.pow(1 + monthlyRate, months.toDouble())
                                principal * monthlyRate * factor / (factor - 1)
                            }
                            var balance: Double = principal
                            val rows = ArrayList<AmortizationRow>()
                            // Produces exactly one row per month. In the example, month 1 has
                            // interest 1000 and principal 7884.88, leaving 92115.12.
                            for (month in 1..months) {
                                val interest = balance * monthlyRate
                                val principalPart = emi - interest
                                // Floating-point drift can push the final balance slightly below
                                // zero, so it is clamped and the last row shows 0 instead of a
                                // tiny negative amount.
                                balance = (balance - principalPart).coerceAtLeast(0.0)
                                rows.add(AmortizationRow(month, principalPart, interest, balance))
                            }
                            resultMonths.value = months
                            resultAnnualRate.value = annualRate
                            resultMonthlyRate.value = monthlyRate
                            schedule.value = rows
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Calculate", color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EmiStyledInput("Loan Amount", amountInput.value, "\u20B9", KeyboardType.Number) { amountInput.value = it }
            EmiStyledInput("Interest Rate", rateInput.value, "%", KeyboardType.Decimal) { rateInput.value = it }
            EmiStyledInput("Loan Tenure", tenureInput.value, "", KeyboardType.Number) { tenureInput.value = it }
            TenureToggle(tenureUnit.value, { tenureUnit.value = it }, Modifier)
            // The amount is parsed live from the field, but the months and monthly rate come from
            // the last Calculate, so this EMI follows later edits to the amount and not to the
            // rate or tenure.
            val principal = amountInput.value.toDoubleOrNull()
            val months = resultMonths.value
            val monthlyRate = resultMonthlyRate.value
            if (principal != null && months != null && monthlyRate != null) {
                // Uses the same formula as the Calculate handler, so for unchanged inputs the card
                // matches the schedule.
                val emi = if (monthlyRate == 0.0) {
                    principal / months
                } else {
                    val factor = Math.pow(1 + monthlyRate, months.toDouble())
                    principal * monthlyRate * factor / (factor - 1)
                }
                // The total is EMI times months; the card shows whole rupees, and the exact figure
                // with paise goes to a short toast.
                ResultCard(Modifier, principal, emi, emi * months) {
                    Toast.makeText(ctx, formatRupeesWithPaise(emi), Toast.LENGTH_SHORT).show()
                }
                // "Share EMI result" (CalculatorActionHandler kind 1): these figures with the typed
                // amount, tenure, unit and rate.
                val shareEmi = remember(emi, months, principal) {
                    // The interest passed along is the total paid minus the principal, for example
                    // 8884.88 × 12 − 100000 ≈ 6618.56. The live input states are passed themselves
                    // rather than copies of their current text.
                    CalculatorActionHandler(
                        ctx, mutableStateOf<Double?>(emi), mutableStateOf<Double?>(emi * months - principal),
                        mutableStateOf<Double?>(emi * months), amountInput, tenureInput, tenureUnit, rateInput
                    )
                }
                // The handler built above is used directly as the click action.
                TextButton(onClick = shareEmi) { ShareTextLambda(this) }
            }
            // Gets the rows from the last valid Calculate; an empty list renders nothing.
            ScheduleCard(schedule.value)
        }
    }
}

/**
 * Header cell for the schedule table; it shares weights with WeightedValueCell so the header and
 * value columns line up. It is bold and slightly lighter in colour than the value cells.
 */
@Composable
@JvmName("WeightedTextCell")
fun RowScope.WeightedTextCell(
    text: String,
    weight: Float,
    textAlign: TextAlign
) {
    Text(
        text = text,
        modifier = Modifier.weight(weight).padding(horizontal = 6.dp),
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        style = TextStyle(color = Color(0xFF333333), fontSize = 13.sp)
    )
}

/**
 * Shows the loan amount, EMI and total as whole rupees; the exact EMI is left to the
 * onShowExactEmi callback supplied by the caller.
 */
@Composable
fun ResultCard(
    modifier: Modifier,
    principal: Double,
    emi: Double,
    total: Double,
    onShowExactEmi: () -> Unit
) {
    // The shadow is unclipped and tinted with the accent colour, and the gradient background with
    // 3dp padding forms a thin border around the white card.
    Card(
        modifier = Modifier.fillMaxWidth()
            .shadow(
                14.dp,
                RoundedCornerShape(28.dp),
                clip = false,
                ambientColor = Color(0x3300C97F),
                spotColor = Color(0x2200C97F)
            )
            .background(Brush.verticalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFF8FFFB))), RoundedCornerShape(28.dp))
            .padding(3.dp),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.98f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ResultRow("Loan Amount", formatRupees(principal))
            ResultRow("Monthly EMI", formatRupees(emi))
            ResultRow("Total Payment", formatRupeesRounded(total))
            TextButton(onClick = onShowExactEmi) {
                Text(text = "Show exact EMI")
            }
        }
    }
}

/**
 * One label and value pair, pushed to opposite edges by SpaceBetween.
 */
@Composable
fun ResultRow(
    label: String,
    value: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f))
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@Composable
fun ScheduleCard(schedule: List<AmortizationRow>) {
    // The early return happens before any remembered state is created, so the expanded flag exists
    // only while there are rows.
    if (schedule.isEmpty()) return
    // Saveable, so the open or closed choice survives recreation; it starts collapsed.
    val expandedState = rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = Modifier.fillMaxWidth()
            .shadow(
                8.dp,
                RoundedCornerShape(20.dp),
                ambientColor = Color(0x3300C97F),
                spotColor = Color(0x1A00C97F)
            )
            .background(Brush.verticalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFF6FFF9))), RoundedCornerShape(20.dp))
            .padding(2.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.97f))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The whole header row toggles the table, and the title's weight pushes the Show/Hide
            // label to the far end.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { expandedState.value = !expandedState.value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Amortization Schedule",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
                Text(text = if (expandedState.value) "Hide" else "Show")
            }
            if (expandedState.value) {
                Spacer(modifier = Modifier.height(8.dp))
                // The weights 0.7, 1, 1 and 1.2 must match those of the value rows below, or the
                // columns will drift apart.
                Row(modifier = Modifier.fillMaxWidth()) {
                    WeightedTextCell("Month", 0.7f, TextAlign.Start)
                    WeightedTextCell("Principal", 1f, TextAlign.End)
                    WeightedTextCell("Interest", 1f, TextAlign.End)
                    WeightedTextCell("Balance", 1.2f, TextAlign.End)
                }
                // Every row is composed at once inside the screen's scrolling column; a 30-year
                // loan gives 360 rows.
                schedule.forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        WeightedValueCell(item.month.toString(), 0.7f, TextAlign.Start)
                        // Each amount is rounded to whole rupees, so a row's principal and
                        // interest may not add up exactly to the EMI on screen.
                        WeightedValueCell(formatRupees(item.principalPaid), 1f, TextAlign.End)
                        WeightedValueCell(formatRupees(item.interestPaid), 1f, TextAlign.End)
                        WeightedValueCell(formatRupees(item.balance), 1.2f, TextAlign.End)
                    }
                }
            }
        }
    }
}

// The EMI screen's own input field; Java restarts it as EmiCalculatorScreenKt.StyledInput.
@Composable
@JvmName("StyledInput")
fun EmiStyledInput(
    label: String,
    value: String,
    hint: String,
    keyboardType: KeyboardType,
    onValue: (String) -> Unit
) {
    // Holds the cursor colour and the suffix colour.
    val accent = Color(0xFF00C97F)
    Column {
        Text(text = label, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(start = 4.dp))
        Spacer(modifier = Modifier.height(6.dp))
        // The Row draws the rounded filled background, and the TextField inside is made
        // transparent so that background is the only visible field shape.
        Row(
            modifier = Modifier.height(56.dp).fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.9f), RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field holds no state of its own: every keystroke goes to onValue, and the
            // caller's state flows back through value.
            TextField(
                value = value,
                onValueChange = onValue,
                modifier = Modifier.weight(1f),
                singleLine = true,
                textStyle = TextStyle(fontSize = 18.sp),
                placeholder = { Text(text = "0") },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = accent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = ImeAction.Done)
            )
            // An empty hint omits both the spacer and the suffix, as with the tenure field.
            if (hint.length > 0) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = hint, color = accent, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * The selection lives with the caller; a tap only reports the chosen unit through onSelect, and
 * the schedule is not recomputed until Calculate runs.
 */
@Composable
fun TenureToggle(
    selected: TenureUnit,
    onSelect: (TenureUnit) -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        ToggleChip("Years", selected == TenureUnit.YEARS) { onSelect(TenureUnit.YEARS) }
        ToggleChip("Months", selected == TenureUnit.MONTHS) { onSelect(TenureUnit.MONTHS) }
    }
}

/**
 * A selected chip gets the accent fill, white text and a 6dp shadow; an unselected one is flat on
 * a pale green background.
 */
@Composable
fun ToggleChip(text: String, selected: Boolean, onClick: () -> Unit) {
    val primary = Color(0xFF00C97F)
    val onPrimary = Color.White
    val surfVar = Color(0xFFEFFBF5)
    val onSurf = Color(0xFF0F1720)
    Surface(
        modifier = Modifier.height(36.dp).defaultMinSize(minWidth = 86.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) primary else surfVar,
        border = null,
        tonalElevation = 0.dp,
        shadowElevation = if (selected) 6.dp else 0.dp
    ) {
        Text(text = text, color = if (selected) onPrimary else onSurf)
    }
}

/**
 * Value cell for schedule rows, laid out like WeightedTextCell but in normal weight and a darker
 * text colour.
 */
@Composable
@JvmName("WeightedValueCell")
fun RowScope.WeightedValueCell(
    text: String,
    weight: Float,
    align: TextAlign
) {
    Text(
        text = text,
        modifier = Modifier.weight(weight).padding(horizontal = 6.dp),
        textAlign = align,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        style = TextStyle(color = Color(0xFF222222), fontSize = 13.sp)
    )
}

/**
 * Rounds to whole rupees and groups digits the Indian way, with the secondary grouping of 2 taken
 * from the pattern, for example 1234567.4 → "₹ 12,34,567".
 */
fun formatRupees(value: Double): String {
    val locale = Locale("en", "IN")
    val symbols = DecimalFormatSymbols(locale)
    val pattern = "#,##,##,##,###"
    val formatter = DecimalFormat(pattern, symbols)
    // Math.rint rounds halves to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
    val rounded = Math.rint(value)
    return "\u20B9 " + formatter.format(rounded)
}

/**
 * Gives the same output as formatRupees: whole rupees with rint rounding and Indian grouping.
 */
fun formatRupeesRounded(value: Double): String {
    val locale = Locale("en", "IN")
    val symbols = DecimalFormatSymbols(locale)
    val pattern = "#,##,##,##,###"
    val formatter = DecimalFormat(pattern, symbols)
    return "\u20B9 " + formatter.format(Math.rint(value))
}

/**
 * Keeps up to two decimals and drops trailing zeros, so 8884.876 → "₹ 8,884.88" and 8885.0 → "₹
 * 8,885".
 */
fun formatRupeesWithPaise(value: Double): String {
    val locale = Locale("en", "IN")
    val symbols = DecimalFormatSymbols(locale)
    val pattern = "#,##,##,##,###.##"
    val formatter = DecimalFormat(pattern, symbols)
    return "\u20B9 " + formatter.format(value)
}
