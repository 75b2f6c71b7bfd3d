/*
 * Wraps nine click handlers in one function object. The integer kind picks a branch of invoke, and
 * the three untyped slots hold that branch's arguments, which the branch casts back to their real
 * types. Only the clipboard case has a typed constructor. The other cases must use the primary
 * constructor, whose order is first, third, second, kind. Slots with the wrong types are not
 * caught when the object is built; they throw ClassCastException when it is invoked.
 */
package calculator.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.store.CalculatorViewModel
import app.store.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

// Runs one of several UI actions, selected by kind.
class ClickAction(
    private val first: Any,
    private val third: Any,
    private val second: Any,
    private val kind: Int
) : () -> Unit {

    /**
     * Passes the arguments into the primary constructor's first, third, second order. The
     * clipboard ends up in first, the text in second and the context in third, which is what
     * branch 2 reads.
     */
    constructor(first: ClipboardManager, second: String, third: Context) :
        this(first, third, second, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind outside 0 to 7 falls through to the haptic branch in else.
        when (kind) {
            0 -> {
        val snapResult = first as AgeResult
        val snapContext = third as Context
        val snapDuration = second as MutableState<Long?>
        try {
            val shareText = buildString {
                append("I am ${snapResult.years} years, ${snapResult.months} months " +
                        "and ${snapResult.days} days old")
                append(" (DOB: ${SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(snapResult.birthDate.time)}).")
                // A null countdown is formatted as zero, so sharing still works before the
                // countdown has a value.
                append(" Next birthday in ${formatCountdown(snapDuration.value ?: 0L)}.")
            }
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }
            // The chooser lets the user pick a target app. If no activity can take the intent, the
            // catch shows a toast instead of crashing.
            snapContext.startActivity(Intent.createChooser(sendIntent, "Share age"))
        } catch (e: Exception) {
            Toast.makeText(snapContext, "Cannot find an app to share with", Toast.LENGTH_SHORT).show()
        }

            }
            1 -> {
        val index = first as String
        val focusManager = third as FocusManager
        val snapTab = second as MutableState<String>
        snapTab.value = index
        focusManager.clearFocus()

            }
            2 -> {
        val clipboard = first as ClipboardManager
        val value = second as String
        val context = third as Context
        clipboard.setText(AnnotatedString(value))
        // Up to Android 12L the toast confirms the copy. Newer versions show their own clipboard
        // confirmation, so the toast is skipped there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
        }

            }
            3 -> {
        val snap = first as SnapshotStateList<Int>
        val scope = third as CoroutineScope
        val viewModel = second as CalculatorViewModel
        // The ids are copied into a set before the list is cleared. The launched deletion then
        // still has them, even though snap is emptied right after.
        val ids = snap.toSet()
        scope.launch { viewModel.clearHistoryEntries(ids) }
        snap.clear()

            }
            4 -> {
        val scope = first as CoroutineScope
        val store = third as HistoryStore
        val viewModel = second as CalculatorViewModel
        scope.launch { viewModel.clearAllHistory() }

            }
            5 -> {
        val onNavigate = first as (UnitCategory) -> Unit
        val category = third as UnitCategory
        val expanded = second as MutableState<Boolean>
        onNavigate(category)
        // The menu closes only after the handler has run.
        expanded.value = false

            }
            6 -> {
        val handler = first as (UnitDef) -> Unit
        val unit = third as UnitDef
        val expanded = second as MutableState<Boolean>
        handler(unit)
        expanded.value = false

            }
            7 -> {
        val view = first as View
        val onClick = third as () -> Unit
        val pressed = second as MutableState<Boolean>
        // pressed is true only while the synchronous onClick call runs.
        pressed.value = true
        // Any haptic failure is ignored, so onClick still runs.
        try { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) } catch (_: Throwable) {}
        onClick()
        pressed.value = false

            }
            else -> {
        val value = first as HapticFeedback
        val text = third as Context
        val label = second as () -> Unit
        calc.ui.buttons.Haptics.performHapticClick(value, text, label)

            }
        }
    }
}
