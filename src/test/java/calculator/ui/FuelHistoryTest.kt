/*
 * Calls the fuel screen's action classes directly, with no UI, to check the trip and monthly cost
 * rules, the history line each valid result adds, and what is kept in shared preferences. Each
 * helper wraps its inputs in fresh states and reads the cost back from the state the action
 * writes. All calls in a test share one history list, so later assertions also see entries added
 * by earlier calls.
 */
package calculator.ui

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FuelHistoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val history = mutableStateListOf<String>()

    /** The trip rule (ActionHandler kind 1), in the slots its body reads. */
    private fun trip(distance: String, mileage: String, price: String): Double {
        // The trip action's cost slot is typed Any?, so the value is cast back to Double on
        // return; any non-Double value would make that cast throw.
        val cost = mutableStateOf<Any?>(0.0)
        ActionHandler(null, history, context, mutableStateOf(distance), mutableStateOf(mileage), mutableStateOf(price), cost)()
        return cost.value as Double
    }

    /** The monthly rule (CalculatorActionHandler kind 2). */
    private fun month(kmPerDay: String, days: String, mileage: String, price: String): Double {
        val cost = mutableStateOf(0.0)
        CalculatorActionHandler(null, history, context, mutableStateOf(kmPerDay), mutableStateOf(days), mutableStateOf(mileage), mutableStateOf(price), cost)()
        return cost.value
    }

    /**
     * Reloads the entries from preferences into a fresh list, so comparing it with history shows
     * what was actually persisted.
     */
    private fun stored() = mutableStateListOf<String>().also { loadHistoryFromPrefs(it, context) }.toList()

    @Test
    fun tripCostIsDistanceOverMileageTimesPrice() {
        // 120 km ÷ 12 km/l × 1.59 = 15.9. In the next lines, an empty mileage, a zero price or a
        // non-numeric distance each give 0 and add no entry, which leaves the size at 1.
        assertEquals(15.9, trip("120", "12", "1.59"), 1e-9)
        assertEquals(listOf("Trip: 120 km, 12 km/l, ₹1.59 → ₹15.90"), history.toList())
        assertEquals(0.0, trip("120", "", "1.59"), 0.0)
        assertEquals(0.0, trip("120", "12", "0"), 0.0)
        assertEquals(0.0, trip("x", "12", "1.59"), 0.0)
        assertEquals(1, history.size)
    }

    @Test
    fun monthlyCostIsDailyDistanceTimesDaysOverMileageTimesPrice() {
        // 40 km × 30 days ÷ 12 km/l × 100 = 10,000; zero days or an empty price give 0 and add no
        // entry.
        assertEquals(10000.0, month("40", "30", "12", "100"), 1e-9)
        assertEquals(listOf("Month: 40 km/d × 30 d, 12 km/l, ₹100 → ₹10000.00"), history.toList())
        assertEquals(0.0, month("40", "0", "12", "100"), 0.0)
        assertEquals(0.0, month("40", "30", "12", ""), 0.0)
        assertEquals(1, history.size)
    }

    @Test
    fun historyIsStoredOnAddDeleteAndClear() {
        assertEquals(emptyList<String>(), stored())
        trip("120", "12", "1.59")
        month("40", "30", "12", "100")
        trip("10", "5", "2")
        assertEquals(3, stored().size)
        assertEquals(history.toList(), stored())
        // Delete takes the index as listed, newest first: 0 is the last added.
        DeleteHistoryEntry(history, 0, context)()
        // The list was [10 km trip, month, 120 km trip], newest first. Index 0 removed the 10 km
        // trip, so index 1 now points at the 120 km trip, and only the month remains.
        DeleteHistoryEntry(history, 1, context)()
        assertEquals(listOf("Month: 40 km/d × 30 d, 12 km/l, ₹100 → ₹10000.00"), stored())
        // MultiAction with kind 1 empties both the list and its stored copy.
        MultiAction(1, history, context)()
        assertEquals(emptyList<String>(), stored())
    }
}
