package calculator.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind selects the handler: 0 is drawer navigation, 1 is category selection, and any other value
 * does nothing. Each branch shows which argument it expects in each slot.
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
    override fun invoke(choice: Any?): Any? {
        when (kind) {
            0 -> {
                // Drawer navigation
                val showHistory = arg1 as MutableState<Any?>
                val mainScreen = arg2 as MutableState<Any?>
                val coroutineScope = arg3 as CoroutineScope
                val drawerState = arg4 as DrawerState
                val screen = choice as CalculatorScreen
                // Launch coroutine to close drawer
                coroutineScope.launch { drawerState.close() }
                // Handle screen selection
                if (screen == CalculatorScreen.History) {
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
                val category = choice as UnitCategory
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
        }
        return Unit
    }
}
