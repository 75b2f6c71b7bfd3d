/*
 * Runs one of two calculations on a click, picked by which constructor built the handler. Both
 * constructors fill the same seven slots, and invoke casts each slot back to the type that its
 * constructor took. The age path reads the typed digits, parses them strictly, and writes the
 * result, an error text, a birthday flag and the seconds to the next birthday into the shared
 * states. The fuel path parses three strings and writes the cost. A positive cost is also added to
 * the trip list, and the whole list is saved to shared preferences.
 */
package calculator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Click handler with two modes:
 * 0 parses a DDMMYYYY birth date and publishes the age result,
 * 1 computes a fuel trip cost and appends it to the saved history.
 */
class ActionHandler : () -> Unit {
    /**
     * Set to 0 by the age constructor and to 1 by the fuel constructor; invoke relies on it to
     * know which types the Any-typed slots hold.
     */
    val opType: Int
    val keyboard: SoftwareKeyboardController?
    val focusOrHistory: Any?
    val inputOrDistance: MutableState<Any?>
    val resultOrMileage: MutableState<Any?>
    val errorOrPrice: MutableState<Any?>
    val todayOrCost: MutableState<Any?>
    /**
     * In mode 0 this is a MutableState that receives seconds until the next birthday; in mode 1 it
     * is the Context used to open shared preferences.
     */
    val secondsOrContext: Any?

    constructor(
        inputOrDistance: MutableState<Any?>,
        resultOrMileage: MutableState<Any?>,
        errorOrPrice: MutableState<Any?>,
        todayOrCost: MutableState<Any?>,
        secondsOrContext: MutableState<Any?>,
        focusOrHistory: FocusManager,
        keyboard: SoftwareKeyboardController?
    ) {
        opType = 0
        this.keyboard = keyboard
        this.focusOrHistory = focusOrHistory
        this.inputOrDistance = inputOrDistance
        this.resultOrMileage = resultOrMileage
        this.errorOrPrice = errorOrPrice
        this.todayOrCost = todayOrCost
        this.secondsOrContext = secondsOrContext
    }

    /**
     * Fuel-path constructor: the three input states must hold Strings, and todayOrCost receives
     * the Double cost.
     */
    constructor(
        keyboard: SoftwareKeyboardController?,
        focusOrHistory: SnapshotStateList<String>,
        secondsOrContext: Context,
        inputOrDistance: MutableState<Any?>,
        resultOrMileage: MutableState<Any?>,
        errorOrPrice: MutableState<Any?>,
        todayOrCost: MutableState<Any?>
    ) {
        opType = 1
        this.keyboard = keyboard
        this.focusOrHistory = focusOrHistory
        this.secondsOrContext = secondsOrContext
        this.inputOrDistance = inputOrDistance
        this.resultOrMileage = resultOrMileage
        this.errorOrPrice = errorOrPrice
        this.todayOrCost = todayOrCost
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (opType == 0) {
            val focus = focusOrHistory as FocusManager
            val secondsState = secondsOrContext as MutableState<Any?>
            keyboard?.hide()
            focus.clearFocus()

            // Padded to eight characters, since these substrings sit outside the try below; fewer
            // than eight typed show the error. For example, "01022000" becomes "01/02/2000".
            val raw = (inputOrDistance.value as TextFieldValue).text.padEnd(8)
            val day = raw.substring(0, 2)
            val month = raw.substring(2, 4)
            val year = raw.substring(4, 8)
            val dateStr = "$day/$month/$year"

            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Non-lenient parsing rejects parts out of range, such as day 32 or month 13, instead
            // of rolling them over; the thrown exception ends in the catch as null.
            sdf.isLenient = false

            val result: AgeResult? = try {
                val birthDate = sdf.parse(dateStr)
                // The trimmed length check rejects a padded short entry even where the padded text
                // happens to parse.
                if (birthDate != null && raw.trimEnd().length >= 8) {
                    val calendar = Calendar.getInstance()
                    calendar.time = birthDate
                    // A birth date later than the current moment yields null, so it shows the same
                    // error as a malformed date.
                    if (!calendar.after(Calendar.getInstance())) {
                        calculateAge(calendar)
                    } else null
                } else null
            } catch (e: Exception) { null }

            if (result != null) {
                resultOrMileage.value = result
                errorOrPrice.value = ""
                // This compares month and day, so a leap year in between moves nothing.
                todayOrCost.value = Calendar.getInstance().let { it.get(Calendar.MONTH) == result.birthDate.get(Calendar.MONTH) && it.get(Calendar.DAY_OF_MONTH) == result.birthDate.get(Calendar.DAY_OF_MONTH) }
                // Whole seconds from now until nextBirthdayCalendar; the division truncates, and a
                // negative difference is stored as 0.
                val diffSec = (result.nextBirthdayCalendar.timeInMillis - Calendar.getInstance().timeInMillis) / 1000
                secondsState.value = if (diffSec < 0) 0L else diffSec
            } else {
                // The failure branch also resets the birthday flag and the result, so stale output
                // from an earlier valid date disappears.
                errorOrPrice.value = "Please enter a valid date (DD/MM/YYYY)"
                todayOrCost.value = false
                resultOrMileage.value = null
            }
        } else {
            val trips = focusOrHistory as SnapshotStateList<String>
            val prefs = secondsOrContext as Context
            keyboard?.hide()

            // Text that is not a number becomes 0.0, and the positivity check below then turns the
            // cost into 0.0.
            val distance = (inputOrDistance.value as String).toDoubleOrNull() ?: 0.0
            val mileage = (resultOrMileage.value as String).toDoubleOrNull() ?: 0.0
            val price = (errorOrPrice.value as String).toDoubleOrNull() ?: 0.0

            // For example, 150 km at 15 km/l and a price of 100 gives (150 / 15) * 100 = 1000.0.
            val cost = if (distance > 0 && mileage > 0 && price > 0)
                (distance / mileage) * price else 0.0

            todayOrCost.value = cost
            // Only a positive cost is recorded, so a zero result never reaches the list or
            // preferences.
            if ((todayOrCost.value as Number).toDouble() > 0.0) {
                // The entry shows the raw typed strings, with the cost formatted to two decimals
                // in the default locale.
                trips.add("Trip: ${inputOrDistance.value} km, ${resultOrMileage.value} km/l, ₹${errorOrPrice.value} → ₹${String.format("%.2f", (todayOrCost.value as Number).toDouble())}")
                // The whole list is serialized and overwrites fuel_history each time; apply writes
                // in the background.
                val json = Gson().toJson(trips, SnapshotStateList::class.java)
                prefs.getSharedPreferences("fuel_calculator_prefs", Context.MODE_PRIVATE)
                    .edit().putString("fuel_history", json).apply()
            }
        }
    }
}
