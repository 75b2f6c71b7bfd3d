/*
 * Holds calculator state for a Compose UI. Digits and operators build a space-separated expression
 * in displayText, and each digit re-evaluates it through calculate and formatResult into
 * resultText. History items live in historyList, and syncHistoryState copies them into
 * historyState after each change. When a HistoryStore is given, its history and autoSave flows are
 * collected on the main dispatcher. Each history emission replaces the list, and new entries reach
 * the store only while autosave is on, stored as "expression = result" strings.
 */
package app.store

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CalculatorViewModel(
    private val store: HistoryStore?
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; Dispatchers.Main keeps
     * state writes on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val displayText = mutableStateOf("")
    private val resultText = mutableStateOf("")
    /**
     * When true, the next digit replaces the display and the next operator continues from the
     * shown result; digits, operators and successful evaluations reset it.
     */
    var freshEntry = false
    /**
     * Ids only increase and are never reused, so reloading the history gives its items new ids.
     */
    private var nextHistoryId = 1L
    val historyList = mutableStateListOf<HistoryItem>()
    /**
     * A copy of historyList, replaced as a whole so observers see one change per update.
     */
    val historyState = mutableStateOf<List<HistoryItem>>(emptyList())
    private val autoSaveEnabled = mutableStateOf(true)

    init {
        syncHistoryState()
        if (store != null) {
            scope.launch {
                // A StateFlow emits its current value first, so the stored history is loaded as
                // soon as collection starts.
                store.history.collectLatest { list ->
                    loadHistory(list)
                }
            }
            scope.launch {
                store.autoSave.collectLatest { enabled ->
                    autoSaveEnabled.value = enabled
                }
            }
        }
    }

    fun getResultText() = resultText.value

    // Java callers (KeypadActionClick) name it setResult.
    @JvmName("setResult")
    fun setResultText(text: String) {
        resultText.value = text
    }

    /**
     * Shows [items] as the history and keeps them in the store, so an edited or deleted entry stays
     * that way after a restart.
     */
    fun setHistoryState(items: List<HistoryItem>) {
        // This leaves historyList as it is.
        historyState.value = items
        store?.saveHistory(items.map { "${it.expression} = ${it.result}" })
    }

    /** Deletes the entries at the given positions of the history list. */
    fun clearHistoryEntries(positions: Set<Int>) {
        // Positions are indexes into the current historyList, e.g. {0, 2} of [a, b, c, d] keeps
        // [b, d]; indexes outside the list are ignored.
        val kept = historyList.filterIndexed { index, _ -> index !in positions }
        historyList.clear()
        historyList.addAll(kept)
        setHistoryState(kept)
    }

    /** Deletes the selected entries and empties the selection. */
    fun clearHistory(selection: SnapshotStateList<Int>) {
        // The positions are copied before the selection is cleared, so they survive the clear.
        val positions = selection.toSet()
        selection.clear()
        clearHistoryEntries(positions)
    }

    fun clearAllHistory() {
        // Without a store the list is only emptied in memory.
        if (store != null) store.clearHistory(this) else loadHistory(emptyList())
    }

    /**
     * Each string is split at its first " = ", e.g. "2 + 3 = 5" gives expression "2 + 3" and
     * result "5"; strings without it are skipped.
     */
    fun loadHistory(strings: List<String>) {
        historyList.clear()
        for (item in strings) {
            if (!item.contains(" = ")) continue
            val separator = " = "
            val index = item.indexOf(separator)
            if (index < 0) continue
            val expression = item.substring(0, index)
            val result = item.substring(index + separator.length)
            historyList.add(HistoryItem(nextHistoryId++, expression, result))
        }
        syncHistoryState()
    }

    fun addHistory(expression: String, result: String) {
        val entry = HistoryItem(nextHistoryId++, expression, result)
        // Newest entries go to index 0, as the store also prepends.
        historyList.add(0, entry)
        syncHistoryState()
        // With autosave off the entry stays only in memory.
        if (store != null && autoSaveEnabled.value) {
            scope.launch {
                store.appendHistoryEntry(expression, result)
            }
        }
    }

    // Java callers (KeypadActionClick, TextInsertClick) name it append; "00" comes as two calls.
    @JvmName("append")
    fun inputDigit(digit: String) {
        // Only the first character is used; anything but a digit or '.' is ignored.
        if (digit.isEmpty()) return
        val c = digit[0]
        if (!(c == '.' || c.isDigit())) return
        // After a finished calculation the digit starts a new expression and clears the old
        // result.
        if (freshEntry) {
            displayText.value = if (c == '.') "0." else c.toString()
            resultText.value = ""
            freshEntry = false
            return
        }
        // The display is tokens split by spaces, e.g. "12 + 3"; only the last token is edited.
        val parts = displayText.value.trim().split(" ").filter { it.isNotEmpty() }.toMutableList()
        if (parts.isEmpty()) {
            parts.add(if (c == '.') "0." else c.toString())
        } else {
            val last = parts.last()
            // After an operator the digit starts a new operand, and a leading '.' becomes "0.".
            if (last == "+" || last == "-" || last == "×" || last == "÷") {
                parts.add(if (c == '.') "0." else c.toString())
            } else {
                val updated = if (c == '.') {
                    // A second point in the same number is ignored.
                    if (last.contains('.')) {
                        last
                    } else {
                        when {
                            last == "" || last == "-" -> if (last == "-") "-0." else "0."
                            else -> "$last."
                        }
                    }
                } else {
                    val core = last
                    when {
                        // A lone zero is replaced, not extended: "0" then '5' gives "5", and "-0"
                        // gives "-5".
                        core == "0" -> c.toString()
                        core == "-0" -> "-$c"
                        else -> "$core$c"
                    }
                }
                parts[parts.lastIndex] = updated
            }
        }
        displayText.value = parts.joinToString(" ")
        updateResult()
    }

    // Java callers (KeypadActionClick) name it inputOperator.
    @JvmName("inputOperator")
    fun applyOperator(op: String) {
        // Right after a result, the expression continues from it with grouping removed, e.g.
        // "1,234" becomes "1234".
        if (resultText.value.isNotEmpty() && resultText.value != "Error" && freshEntry) {
            displayText.value = removeSeparators(resultText.value)
            resultText.value = ""
        }
        val trimmed = displayText.value.trim()
        // An operator cannot start an empty expression.
        if (trimmed.isEmpty()) return
        val last = trimmed.lastOrNull()
        // After a number the operator is appended with spaces, e.g. "12" and "+" give "12 + ".
        if (last != null && (last.isDigit() || last == '.')) {
            displayText.value = "$trimmed $op "
        } else {
            // Replace the trailing operator with the new one
            val parts = trimmed.trimStart().split(" ")
            // E.g. "12 +" with "×" gives "12 × ".
            val base = parts.dropLast(1).joinToString(" ")
            displayText.value = if (base.isEmpty()) "$op " else "$base $op "
        }
        freshEntry = false
    }

    fun updateResult() {
        try {
            val cleaned = displayText.value
                .replace("×", "*")
                .replace("÷", "/")
                .trim()
            if (cleaned.isEmpty()) {
                resultText.value = ""
                return
            }
            val lastToken = cleaned.split(" ").lastOrNull().orEmpty()
            // An expression ending in an operator is not evaluated, so "12 + " clears the result
            // rather than showing "Error".
            if (lastToken.isEmpty() || !lastToken[0].isDigit()) {
                resultText.value = ""
                return
            }
            val value = calculate(cleaned)
            // calculate reports bad tokens and division by zero as NaN, shown as "Error".
            resultText.value = if (value.isNaN()) "Error" else formatResult(value)
            freshEntry = false
        } catch (e: Exception) {
            resultText.value = "Error"
        }
    }

    private fun syncHistoryState() {
        historyState.value = historyList.toList()
    }

    companion object {
        /**
         * Lets formatted results parse again, e.g. "1,234" gives "1234".
         */
        fun removeSeparators(value: String): String {
            return value.replace(",", "").replace(" ", "")
        }

        fun calculate(input: String): Double {
            // Operators get spaces around them except at the very start, so a leading minus stays
            // with the first number: "-2*3" becomes "-2 * 3".
            val prepared = input
                .replace("×", "*")
                .replace("÷", "/")
                .replace(Regex("(?<!^)([+\\-*/])"), " $1 ")
                .replace(Regex("\\s+"), " ")
                .trim()
            return try {
                val parts = prepared.trim().split(Regex("\\s+")).toMutableList()
                if (parts.isEmpty()) return Double.NaN
                // Multiplication and division first, folding each into its left operand
                var i = 0
                // Each * or / merges its neighbours into one token and i steps back, e.g. [2, +,
                // 3, *, 4] becomes [2, +, 12.0].
                while (i < parts.size) {
                    val token = parts[i]
                    if (token == "*" || token == "/") {
                        val left = removeSeparators(parts[i - 1]).toDoubleOrNull() ?: return Double.NaN
                        val right = removeSeparators(parts[i + 1]).toDoubleOrNull() ?: return Double.NaN
                        val value = if (token == "*") left * right else if (right != 0.0) left / right else Double.NaN
                        parts[i - 1] = value.toString()
                        parts.removeAt(i)
                        parts.removeAt(i)
                        i--
                    } else {
                        i++
                    }
                }
                // Then addition and subtraction, left to right
                var result = removeSeparators(parts.first()).toDoubleOrNull() ?: return Double.NaN
                i = 1
                while (i < parts.size) {
                    val op = parts[i]
                    // A trailing operator with no operand after it gives NaN.
                    val num = removeSeparators(parts.getOrNull(i + 1) ?: return Double.NaN).toDoubleOrNull()
                        ?: return Double.NaN
                    result = when (op) {
                        "+" -> result + num
                        "-" -> result - num
                        else -> return Double.NaN
                    }
                    i += 2
                }
                result
            } catch (e: Exception) {
                Double.NaN
            }
        }

        fun formatResult(value: Double): String {
            // Whole values are grouped with commas in every locale, e.g. 1234.0 gives "1,234", so
            // removeSeparators can read them back.
            val rounded = value.toLong()
            val format = NumberFormat.getInstance(Locale.US)
            if (value == rounded.toDouble()) {
                return format.format(rounded)
            }
            // Fractions are rounded to five places with trailing zeros dropped, e.g. 1234.5 gives
            // "1,234.5" and 1/3 gives "0.33333".
            var text = String.format(Locale.US, "%.5f", value)
            text = text.trimEnd('0').trimEnd('.')
            val parts = text.split('.')
            // Rounding can remove the fraction, e.g. 2.000001 becomes "2.00000", then "2".
            if (parts.size == 1) {
                // Integer parts beyond Long's range are formatted as Double.
                val intPart = parts[0].toLongOrNull() ?: parts[0].toDouble()
                return format.format(intPart)
            }
            val intPart = parts[0].toLongOrNull() ?: parts[0].toDouble()
            // A value between -1 and 0 keeps its sign, e.g. -0.5 gives "-0.5", where formatting
            // the long 0 would drop it.
            val intFormatted = if (parts[0] == "-0") "-0" else format.format(intPart)
            return "$intFormatted.${parts[1]}"
        }
    }
}
