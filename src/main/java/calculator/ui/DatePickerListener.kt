/*
 * Handles a date picked in the platform date dialog. It writes the date into shared Compose state
 * as epoch millis, as eight-digit text and as an age result, then sets a seconds countdown to the
 * next birthday. Finally it hides the keyboard, clears focus and closes the dialog.
 */
package calculator.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerListener(
    private val dateMillis: MutableState<Long?>,
    private val dateText: MutableState<TextFieldValue>,
    private val ageResult: MutableState<AgeResult?>,
    private val countdownSeconds: MutableState<Long>,
    private val showDialog: MutableState<Boolean>,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, y: Int, m: Int, d: Int) {
        // Only year, month and day are set, so the time of day is kept from the current instant,
        // and the month stays zero-based as the dialog delivers it.
        val cal = Calendar.getInstance().apply { set(y, m, d) }
        dateMillis.value = cal.timeInMillis
        val formatted = SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(cal.time)
        // The caret is placed at the end, so 5 March 2000 gives "05032000" with the cursor at 8.
        dateText.value = TextFieldValue(formatted, TextRange(formatted.length))
        ageResult.value = calculateAge(cal)
        val today = Calendar.getInstance()
        // This needs ageResult to be assigned just above; if the next-birthday instant has already
        // passed, the count is 0 instead of negative.
        countdownSeconds.value = ((ageResult.value!!.nextBirthdayCalendar.timeInMillis - today.timeInMillis) / 1000L).coerceAtLeast(0L)
        keyboardController?.hide()
        focusManager.clearFocus()
        showDialog.value = false
    }
}
