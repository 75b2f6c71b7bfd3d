/*
 * Shows an age calculator. The user types eight digits read as day, month and year, or picks a
 * date in a platform dialog, and Calculate Age turns the digits into a non-lenient Calendar that
 * calculateAge converts into years, months, days, totals and the next birthday. The screen's state
 * lives in remembered Compose values, and editing the field, clearing it or picking a date each
 * set the result, error, countdown and banner back to empty. Once a result exists, a
 * LaunchedEffect writes the remaining seconds once a second into a state that CountdownCard shows
 * as a pulsing card with a progress bar.
 */
package calculator.ui

import android.app.DatePickerDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

const val InitialIndex = 0

// Color theme
@get:JvmName("getAccentTeal")
val AccentTeal = Color(4280150454L)
/**
 * Each color is built from a packed ARGB Long value.
 */
val LightCyan = Color(4292933626L)
val LightGray = Color(4293848814L)
val DarkGray = Color(4282532418L)

@Composable
fun AgeCalculatorScreen(
    modifier: Modifier,
    onModeClicked: () -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The banner flag and the input text use rememberSaveable and survive activity recreation,
    // while result, error, countdown, dialog flag and picker date use plain remember and start
    // over.
    var showBirthday by rememberSaveable { mutableStateOf(false) }
    // TextFieldValue.Saver stores both the text and its selection.
    val dateInputState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    var dateInput by dateInputState
    // Result, error and countdown are kept as State objects as well as delegated variables, so the
    // same holders can be handed to CalculateOrClearAction and ClickAction, which then write the
    // values this screen reads.
    val resultState = remember { mutableStateOf<AgeResult?>(null) }
    var result by resultState
    var showDatePicker by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf("") }
    var errorMessage by errorState
    // This is read on every recomposition, but only its first value matters, as the initial picker
    // date.
    val now = Calendar.getInstance()
    // Holds the last date chosen in the dialog, so reopening the dialog starts there; typed digits
    // do not update it.
    var pickerDateMillis by remember { mutableStateOf(now.timeInMillis) }
    val scrollState = rememberScrollState()
    val countdownState = remember { mutableStateOf<Long?>(null) }
    var countdownSeconds by countdownState

    // Live countdown ticker, restarted whenever the next birthday changes
    LaunchedEffect(result?.nextBirthdayCalendar) {
        // A null result returns at once, so no ticker runs without a result, and a new key cancels
        // the previous loop. Keys compare by Calendar equality, so recalculating an unchanged date
        // keeps the running loop, which refills countdownSeconds on its next tick after the button
        // nulls it.
        val nextBirthday = result?.nextBirthdayCalendar ?: return@LaunchedEffect
        while (true) {
            // Integer division truncates to whole seconds, so 1500 ms left gives 1, and max turns
            // a birthday already passed into 0 instead of a negative count.
            val remaining = (nextBirthday.timeInMillis - System.currentTimeMillis()) / 1000
            countdownSeconds = max(0L, remaining)
            // delay suspends and is cancelled with the effect, so the endless loop stops when the
            // key changes or the screen leaves composition.
            delay(1000)
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.White)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showBirthday) {
                // Confetti burst: one second of emission at 100 particles per second
                val emitterConfig = EmitterConfig(Emitter(1L, TimeUnit.SECONDS))
                // emittingTime is kept in milliseconds, so one second converts to 1000.
                emitterConfig.emittingTime = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS)
                emitterConfig.amountPerMs = emitterConfig.emittingTime / 100 / 1000.0f
                // Particles start from the top centre of a 130 dp strip above the greeting.
                KonfettiView(
                    Modifier.fillMaxWidth().height(130.dp),
                    listOf(
                        Party(
                            colors = listOf(-1739917, -8271996, -1023342, -10177034),
                            position = Position.Relative(0.5, 0.0),
                            emitter = emitterConfig
                        )
                    )
                )
                Text(
                    text = "\ud83c\udf89 Happy Birthday! \ud83c\udf82",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = AccentTeal,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "Date of Birth",
                color = Color(4285887861L),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // onValueChange keeps only digits, at most eight, and puts the cursor at the end, so
            // pasting 12/03/1990 stores 12031990. Any edit also drops the result, countdown,
            // banner and error, because they described the old text.
            OutlinedTextField(
                value = dateInput,
                onValueChange = { newValue ->
                    val digits = newValue.text.filter { it.isDigit() }.take(8)
                    dateInput = TextFieldValue(digits, TextRange(digits.length))
                    result = null
                    countdownSeconds = null
                    showBirthday = false
                    errorMessage = ""
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "DD/MM/YYYY") },
                trailingIcon = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                    // Clears the field and the result through CalculateOrClearAction (kind 2: input,
                    // result, countdown, error); the birthday banner, which that action does not
                    // know, goes with the result.
                    if (dateInput.text.isNotEmpty()) {
                        val clear = CalculateOrClearAction(focusManager, keyboardController, dateInputState, resultState, countdownState, errorState)
                        IconButton(onClick = { clear(); showBirthday = false }) {
                            AgeInputIcons.clear()
                        }
                    }
                    // Focus and keyboard are dismissed first. The flag then makes the block at the
                    // end of this function build and show the dialog.
                    IconButton(onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        showDatePicker = true
                    }) {
                        Icon(
                            imageVector = Icons.Filled.DateRange,
                            contentDescription = null,
                            tint = AccentTeal
                        )
                    }
                    }
                },
                visualTransformation = DateVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = AccentTeal,
                    focusedBorderColor = AccentTeal,
                    unfocusedBorderColor = Color(4292927712L)
                )
            )
            // An empty message hides the error line entirely.
            if (errorMessage.length > 0) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                    color = Color(4293874512L),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The click handler only runs when the field holds exactly eight digits, as set by
            // enabled below, so the substrings cannot go out of range. Day, month and year come
            // from positions 0–2, 2–4 and 4–8. The month is made zero-based for Calendar, and the
            // time fields are zeroed so the birth date sits at midnight.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    // Input is DDMMYYYY digits
                    val text = dateInput.text
                    val birthDate = Calendar.getInstance()
                    birthDate.isLenient = false
                    birthDate.set(
                        text.substring(4, 8).toInt(),
                        text.substring(2, 4).toInt() - 1,
                        text.substring(0, 2).toInt(),
                        0,
                        0,
                        0
                    )
                    birthDate.set(Calendar.MILLISECOND, 0)
                    val valid = try {
                        // Reading timeInMillis makes the non-lenient calendar check its fields. An
                        // input of 31021990 (31 February) throws IllegalArgumentException here and
                        // is reported as invalid instead of rolling into March.
                        birthDate.timeInMillis
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                    if (!valid || birthDate.after(Calendar.getInstance())) {
                        // A date after the current moment counts as invalid. Today's own date
                        // passes, because its midnight is not after now. The message replaces any
                        // result, countdown and banner.
                        errorMessage = "Please enter a valid date of birth"
                        result = null
                        countdownSeconds = null
                        showBirthday = false
                    } else {
                        errorMessage = ""
                        val age = calculateAge(birthDate)
                        result = age
                        // The ticker refills the countdown on its next pass, so the card briefly
                        // disappears after each calculation.
                        countdownSeconds = null
                        // Because a negative day count always borrows a month, months and days are
                        // both zero only when today's day and month equal the birth date's.
                        showBirthday = age.months == 0 && age.days == 0
                    }
                },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = dateInput.text.length == 8,
                shape = RoundedCornerShape(28.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentTeal,
                    contentColor = Color.White
                )
            ) {
                Text(text = "Calculate Age", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            AnimatedVisibility(
                visible = result != null,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // During the exit animation result is already null, so the content returns early
                // and the shrinking area draws nothing.
                val age = result ?: return@AnimatedVisibility
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    AgeHeadline(age.years.toString(), "Years")
                    Text(
                        text = "${age.months} months, ${age.days} days",
                        color = DarkGray,
                        fontSize = 14.sp
                    )
                    DetailRow("Born on", age.dayOfWeek)
                    DetailRow("Total months", age.totalMonths.toString())
                    DetailRow("Total weeks", age.totalWeeks.toString())
                    DetailRow("Total days", age.totalDays.toString())
                    DetailRow("Next birthday in", age.nextBirthday)
                    // The card appears only after the ticker has stored a first value.
                    countdownSeconds?.let { seconds ->
                        CountdownCard(seconds)
                    }
                    // Shares the age text through ClickAction (kind 0).
                    OutlinedButton(
                        onClick = ClickAction(age, context, countdownState, 0),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The button's RowScope is passed on to the label.
                        ShareButtonLabel(this)
                    }
                }
            }
        }
    }

    if (showDatePicker) {
        val pickerCalendar = Calendar.getInstance()
        pickerCalendar.timeInMillis = pickerDateMillis
        val year = pickerCalendar.get(Calendar.YEAR)
        val month = pickerCalendar.get(Calendar.MONTH)
        val day = pickerCalendar.get(Calendar.DAY_OF_MONTH)
        val listener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            val selected = Calendar.getInstance()
            // set(y, m, d) keeps the current time of day; this value only seeds the next opening
            // of the dialog.
            selected.set(selectedYear, selectedMonth, selectedDay)
            pickerDateMillis = selected.timeInMillis
            // DatePickerDialog months are zero-based, so the digits are written as day, month + 1
            // and year with leading zeros. For example, 5 March 1990 (month 2) becomes 05031990,
            // the same form that typing produces.
            val digits = String.format(Locale.US, "%02d%02d%04d", selectedDay, selectedMonth + 1, selectedYear)
            dateInput = TextFieldValue(digits, TextRange(digits.length))
            result = null
            countdownSeconds = null
            errorMessage = ""
            showBirthday = false
            showDatePicker = false
            focusManager.clearFocus()
            keyboardController?.hide()
        }
        val dialog = DatePickerDialog(context, listener, year, month, day)
        // A maxDate at the current moment stops future dates from being picked.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        // Cancelling or backing out resets the flag. Choosing a date also runs the listener, which
        // has already cleared it.
        dialog.setOnDismissListener { showDatePicker = false }
        dialog.show()
        // Leaving the screen, or the activity's end, closes the dialog with it.
        DisposableEffect(dialog) { onDispose { dialog.dismiss() } }
    }
}

/**
 * Turns a count of seconds into a day/hour/minute/second readout and a bar that fills as the next
 * birthday nears. The card scales between 0.995 and 1.01 over 900 ms, reversing in an endless
 * loop.
 */
@Composable
fun CountdownCard(seconds: Long) {
    // Subtle scale pulse to draw attention to countdown
    val scale by rememberInfiniteTransition(label = "countdown").animateFloat(
        initialValue = 0.995f,
        targetValue = 1.01f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse"
    )

    // Split remaining seconds into days, hours, minutes, seconds
    val days = (seconds / 86400).toInt()
    // For example, 90061 seconds gives 1 day, then 3661 leaves 1 hour, 61 leaves 1 minute and 1
    // second, shown as 1d 01h 01m 01s.
    val hours = (seconds % 86400 / 3600).toInt()
    val minutes = (seconds % 3600 / 60).toInt()
    val secs = (seconds % 60).toInt()
    // Share of the year already passed on the way to the next birthday
    val progress = remember(seconds) {
        (1.0 - min(365.0, max(0.0, seconds / 86400.0)) / 365.0).toFloat()
    }

    Card(
        modifier = Modifier.height(68.dp).scale(scale),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color(4294639613L)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        border = BorderStroke(1.dp, AccentTeal.copy(alpha = 0.22f))
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // String.format uses the default locale when formatting the numbers.
            Text(
                text = String.format("%dd %02dh %02dm %02ds", days, hours, minutes, secs),
                color = AccentTeal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The bar value is clamped. With 73 days left it is 1 − 73/365 = 0.8, more than 365
            // days left gives an empty bar, and zero gives a full one.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = AccentTeal,
                trackColor = LightCyan
            )
        }
    }
}

/**
 * One label and value pair, with the label at the left and the bold accent value pushed to the
 * right.
 */
@Composable
fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = DarkGray,
            fontSize = 14.sp
        )
        Text(
            text = value,
            color = AccentTeal,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Puts a large value above a small caption; the screen uses it for the count of years.
 */
@Composable
fun AgeHeadline(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = AccentTeal,
            fontSize = 56.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = label,
            color = Color(4285887861L),
            fontSize = 14.sp
        )
    }
}

/**
 * Uses the same split as CountdownCard but produces clock-style text, and leaves out the day part
 * below one day. For example, 3661 gives 01:01:01 and 90061 gives 1d 01:01:01.
 */
fun formatCountdown(seconds: Long): String {
    val days = seconds / 86400
    val hours = seconds % 86400 / 3600
    val minutes = seconds % 3600 / 60
    val secs = seconds % 60
    if (days > 0L) {
        return String.format("%dd %02d:%02d:%02d", days, hours, minutes, secs)
    }
    return String.format("%02d:%02d:%02d", hours, minutes, secs)
}

/**
 * Compares today's calendar fields with the birth date one field at a time, borrowing a month when
 * days go negative and a year when months do. The totals come from elapsed milliseconds instead.
 */
fun calculateAge(birthDate: Calendar): AgeResult {
    val today = Calendar.getInstance()
    var years = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
    var months = today.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH)
    var days = today.get(Calendar.DAY_OF_MONTH) - birthDate.get(Calendar.DAY_OF_MONTH)
    // When today's day is earlier than the birth day, a month is borrowed using the length of
    // the month before today's, or of the birth day when that is larger (a shorter month then ends
    // on its last day). For example, born 31 Jan with today 1 Mar in a non-leap year: days = 1 - 31 +
    // 31 = 1 and months = 2 - 0 - 1 = 1.
    if (days < 0) {
        months--
        days += max((today.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH), birthDate.get(Calendar.DAY_OF_MONTH))
    }
    // For example, born 15 Aug 2000 with today 10 Mar 2024: days = 10 − 15 = −5 borrows February's
    // 29, giving 24, and months = 2 − 7 − 1 = −6. Years then become 23 and months 6.
    if (months < 0) {
        years--
        months += 12
    }
    // The difference includes today's time of day, since the birth date is midnight. toDays
    // truncates it, so a birth yesterday at midnight counts 1 day until the next midnight passes.
    val diffMillis = today.timeInMillis - birthDate.timeInMillis
    val unit = TimeUnit.MILLISECONDS
    val totalDays = unit.toDays(diffMillis)
    // Integer division drops partial weeks, so 100 days gives 14.
    val totalWeeks = totalDays / 7
    // Built from the calendar parts rather than elapsed time, so 23 years and 6 months give 282.
    val totalMonths = years * 12 + months
    val nextBirthday = birthDate.clone() as Calendar
    // add() moves 29 February to 28 February in a non-leap year; set() would leave an invalid
    // date that the screen's non-lenient calendar rejects with an exception.
    nextBirthday.add(Calendar.YEAR, today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR))
    // The moved date is midnight while today carries the current time. On the birthday itself the
    // moved date is therefore already before now and rolls to next year.
    if (nextBirthday.before(today) || nextBirthday == today) {
        nextBirthday.add(Calendar.YEAR, 1)
    }
    // The extra day counts the partial day. At 15:00 on 10 March with a birthday on 12 March, the
    // gap of 1 day and 9 hours truncates to 1 and is reported as 2 days.
    val daysUntilBirthday = unit.toDays(nextBirthday.timeInMillis - today.timeInMillis) + 1L
    val locale = Locale.getDefault()
    // The weekday name follows the device's default locale.
    val dayOfWeek = SimpleDateFormat("EEEE", locale).format(birthDate.time)
    val nextBirthdayIn = "$daysUntilBirthday days"
    // The arguments are positional, so their order must follow AgeResult's parameter order.
    return AgeResult(
        birthDate,
        years,
        months,
        days,
        totalDays,
        totalWeeks,
        totalMonths,
        nextBirthdayIn,
        nextBirthday,
        dayOfWeek
    )
}
