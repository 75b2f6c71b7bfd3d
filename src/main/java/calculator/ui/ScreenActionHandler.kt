package calculator.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.measurement.f4_2
import j3.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.b_2
import m0.e_2

/**
 * Kind selects the handler: 0 is drawer navigation, 1 is category selection, and any other value
 * is the record update. Each branch shows which argument it expects in each slot.
 */
class ScreenActionHandler private constructor(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) : (Any?) -> Any? {

    // Category selection (kind 1) — captures selectedCategory, fromUnit, toUnit, inputValue
    constructor(
        selectedCategory: MutableState<Any?>,
        fromUnit: MutableState<Any?>,
        toUnit: MutableState<Any?>,
        inputValue: MutableState<Any?>,
    ) : this(1, selectedCategory, fromUnit, toUnit, inputValue)

    // The first two arguments are kept as arg3 and arg4, the last two as arg1 and arg2
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        kind: Int,
    ) : this(kind, arg3, arg4, arg1, arg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Drawer navigation
                val showHistory = arg1 as MutableState<Any?>
                val mainScreen = arg2 as MutableState<Any?>
                val coroutineScope = arg3 as CoroutineScope
                val drawerState = arg4 as DrawerState
                val screen = p1 as AppScreen
                // Launch coroutine to close drawer
                coroutineScope.launch { drawerState.close() }
                // Handle screen selection
                if (screen == AppScreen.History) {
                    showHistory.value = true
                } else {
                    mainScreen.value = screen
                }
                return Unit
            }
            1 -> {
                // Category selection
                val selectedCategory = arg1 as MutableState<Any?>
                val fromUnit = arg2 as MutableState<Any?>
                val toUnit = arg3 as MutableState<Any?>
                val inputValue = arg4 as MutableState<Any?>
                val category = p1 as CalculatorCategory
                // Set selected category
                selectedCategory.value = category
                // Get units for category and update state
                val units = unitsFor(category)
                // unitsFor must return at least one unit, because first() throws on an empty list.
                // With a single unit, both sides get it.
                fromUnit.value = units.first()
                toUnit.value = if (units.size > 1) units[1] else units.first()
                inputValue.value = ""
                return Unit
            }
            else -> {
                // Records arg4Store as the latest entry and in the set under formKey;
                // when the counter would reach 30 the smallest stored value is dropped first
                val categoryId = arg1 as String
                val formKey = arg2 as e_2
                val arg3Store = arg3 as h_2
                val arg4Store = arg4 as String

                val editor = p1 as b_2
                val latestFormKey = f4_2.l(editor, h_2.d, "") as String

                if (latestFormKey == arg4Store) {
                    val entry = arg3Store.c(editor, arg4Store)
                    if (entry != null && entry.a != categoryId) {
                        // This locks the same object as the pruning block, so the two rewrites
                        // never interleave.
                        synchronized(arg3Store) {
                            arg3Store.d(editor, arg4Store)
                            val existingCatIds = HashSet(f4_2.l(editor, formKey, HashSet<String>()) as Collection<String>)
                            existingCatIds.add(arg4Store)
                            editor.f(formKey, existingCatIds)
                        }
                    }
                } else {
                    var currentCount = f4_2.l(editor, h_2.c, 0L) as Long

                    // Pruning runs only when the count read is exactly 29. Counts already past
                    // that skip it.
                    if (currentCount + 1L == 30L) {
                        synchronized(arg3Store) {
                            // The count is re-read under the lock, and this value rather than
                            // currentCount is the base for the decrement.
                            val storedCount = f4_2.l(editor, h_2.c, 0L) as Long
                            // Find the smallest value among all stored sets
                            var minKeyName = ""
                            var minSet: Set<String> = HashSet()
                            var oldestCatId: String? = null
                            // This picks the lexicographically smallest string across every Set
                            // value. On ties the first one found is kept.
                            for (entry in editor.a().entries) {
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (item in value as Set<String>) {
                                        if (oldestCatId != null && oldestCatId.compareTo(item) <= 0) {
                                            continue
                                        }
                                        minKeyName = (entry.key as e_2).a
                                        oldestCatId = item
                                        minSet = value
                                    }
                                }
                            }
                            val updatedSet = HashSet<String?>(minSet)
                            updatedSet.remove(oldestCatId)
                            editor.f(f4_2.r(minKeyName), updatedSet)
                            // Decrementing here means the later write of currentCount + 1 restores
                            // storedCount, for example 29 → 28 → 29.
                            currentCount = storedCount - 1L
                            editor.e(h_2.c, currentCount)
                        }
                    }

                    // The set is copied into a new HashSet before adding, so the set that was read
                    // is not changed in place.
                    val updatedValues = HashSet(f4_2.l(editor, formKey, HashSet<String>()) as Collection<String>)
                    updatedValues.add(arg4Store)

                    editor.f(formKey, updatedValues)
                    editor.e(h_2.c, currentCount + 1L)
                    editor.e(h_2.d, arg4Store)
                }
                // Unlike the other kinds, this one returns null instead of Unit.
                return null
            }
        }
    }
}
