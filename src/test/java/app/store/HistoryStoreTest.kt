/*
 * Tests HistoryStore on Robolectric's SharedPreferences, both directly and through
 * CalculatorViewModel. Reads go through a fresh HistoryStore, so they see only what was persisted.
 * Entries are "expression = result" strings, listed newest first.
 */
package app.store

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history kept in SharedPreferences, and the view model's delete, clear and autosave on it. */
@RunWith(RobolectricTestRunner::class)
class HistoryStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = HistoryStore(context)

    /**
     * Runs the pending main-looper tasks; the tests call it after view model changes and before
     * reading stored state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a newly started app reads back. */
    private fun stored() = HistoryStore(context).readHistory()

    private fun calculated(vm: CalculatorViewModel, vararg results: String) {
        // Each result r is added with the expression "1 × r", so it is stored as "1 × r = r",
        // which is the form the assertions expect.
        for (result in results) vm.addHistory("1 × $result", result)
        idle()
    }

    @Test
    fun entriesSurviveARestartNewlinesIncluded() {
        // The list overload stores entries as given and the single-entry overload puts its entry
        // in front. An entry containing a newline comes back whole rather than split.
        store.saveHistory(listOf("2 + 2 = 4", "note\nline = 1"))
        store.saveHistory("3 × 3 = 9")
        assertEquals(listOf("3 × 3 = 9", "2 + 2 = 4", "note\nline = 1"), stored())
    }

    @Test
    fun selectedEntriesAreDeletedAndClearAllEmptiesTheHistory() {
        val vm = CalculatorViewModel(store)
        calculated(vm, "1", "2", "3")
        assertEquals(listOf("3", "2", "1"), vm.historyState.value.map { it.result })
        // Indices 0 and 2 follow the shown newest-first order, so results 3 and 1 are deleted and
        // only 2 remains. clearHistory also empties the selection list.
        val selection = mutableStateListOf(0, 2)
        vm.clearHistory(selection)
        idle()
        assertTrue(selection.isEmpty())
        assertEquals(listOf("1 × 2 = 2"), stored())
        vm.clearAllHistory()
        idle()
        assertTrue(vm.historyState.value.isEmpty())
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun withAutosaveOffAnEntryIsShownButNotKept() {
        val vm = CalculatorViewModel(store)
        calculated(vm, "1")
        // With autosave off, a new result still reaches historyState but not storage. The off
        // setting itself is persisted, since a fresh store reads false.
        store.setAutosaveHistory(false)
        idle()
        calculated(vm, "2")
        assertEquals(listOf("2", "1"), vm.historyState.value.map { it.result })
        assertEquals(listOf("1 × 1 = 1"), stored())
        assertFalse(HistoryStore(context).autoSave.value)
        store.setAutosaveHistory(true)
        idle()
        calculated(vm, "3")
        assertEquals("1 × 3 = 3", stored().first())
    }
}
