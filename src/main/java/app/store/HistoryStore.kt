package app.store

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HistoryStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val historyFlow = MutableStateFlow(readHistory())
    val history = historyFlow.asStateFlow()
    /**
     * Autosave defaults to on when no value was ever stored.
     */
    private val autoSaveFlow = MutableStateFlow(prefs.getBoolean(AUTOSAVE_KEY, true))
    val autoSave = autoSaveFlow.asStateFlow()

    suspend fun appendHistoryEntry(expression: String, result: String) {
        // Newest first, the same order CalculatorViewModel.addHistory keeps.
        val updated = listOf("$expression = $result") + historyFlow.value
        // The flow is updated before the write, so collectors see the entry at once.
        historyFlow.value = updated
        saveHistory(updated)
    }

    /** Puts [entry] ("expression = result") at the top of the history, newest first. */
    fun saveHistory(entry: String) {
        saveHistory(listOf(entry) + historyFlow.value)
    }

    /** Replaces the whole history, e.g. after an entry was edited or deleted. */
    fun saveHistory(list: List<String>) {
        historyFlow.value = list
        // One entry per line; embedded newlines are escaped as "\n" and restored in readHistory.
        val data = list.joinToString(separator = "\n") { it.replace("\n", "\\n") }
        prefs.edit().putString(HISTORY_KEY, data).apply()
    }

    fun readHistory(): List<String> {
        val data = prefs.getString(HISTORY_KEY, "") ?: ""
        if (data.isEmpty()) return emptyList()
        return data.split("\n")
            .map { it.replace("\\n", "\n") }
            .filter { it.isNotBlank() }
    }

    /** Turns saving each new calculation on or off; the choice itself is kept. */
    fun setAutosaveHistory(enabled: Boolean) {
        autoSaveFlow.value = enabled
        prefs.edit().putBoolean(AUTOSAVE_KEY, enabled).apply()
    }

    /** Empties the stored history and the list the view model shows. */
    fun clearHistory(viewModel: CalculatorViewModel) {
        saveHistory(emptyList<String>())
        viewModel.loadHistory(emptyList())
    }

    private companion object {
        const val PREFS_NAME = "kiw_calc_prefs_v1"
        const val HISTORY_KEY = "history_list_v1"
        const val AUTOSAVE_KEY = "autosave_flag_v1"
    }
}
