/*
 * Drives the fuel screen end to end: a trip cost, a zero-price run, then a monthly cost on the
 * second tab. The activity is then recreated, and the history is checked, shared, trimmed and
 * cleared. Fields are found by their label text, and each calculate waits for idle so the result
 * text exists before it is asserted. The entries shown after recreation come from storage, not
 * from the old screen.
 */
package calculator.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.openFromDrawer
import com.kiw.calculator.allinone.sharedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FuelJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    private fun fill(label: String, text: String) {
        // Text replacement overwrites the whole field, so refilling a label replaces its value
        // instead of appending to it.
        rule.onNodeWithText(label).performTextReplacement(text)
    }

    private fun calculate() {
        rule.onNodeWithText("Calculate Cost").performClick()
        rule.waitForIdle()
    }

    /** The screen's "History" button (the drawer's item of that name opens the app's history). */
    private fun openHistory() {
        // The drawer's History item is also an exact-text, clickable node. It is excluded by its
        // content description, which leaves the screen's own button as the single match.
        rule.onNode(hasText("History", substring = false) and hasClickAction() and !hasContentDescription("History")).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun tripAndMonthlyCostsKeptInHistory() {
        rule.openFromDrawer("Fuel Calculator")
        fill("Total Distance (km)", "120")
        fill("Fuel Price (per litre)", "1.59")
        fill("Fuel Consumption (km/L)", "12")
        calculate()
        // 120 ÷ 12 × 1.59 = 15.90, shown to two decimals.
        rule.onNodeWithText("₹15.90").assertExists()
        // A zero field gives 0 and adds no entry.
        fill("Fuel Price (per litre)", "0")
        calculate()
        rule.onNodeWithText("₹0.00").assertExists()

        // The monthly tab has its own fields with different labels, such as the lowercase "Fuel
        // price (per litre)".
        rule.onNodeWithText("Monthly Cost").performClick()
        rule.waitForIdle()
        fill("Daily distance (km)", "40")
        fill("Days in month", "30")
        fill("Mileage (km/L)", "12")
        fill("Fuel price (per litre)", "100")
        calculate()
        rule.onNodeWithText("₹10000.00").assertExists()

        // The history outlives the activity.
        rule.activityRule.scenario.recreate()
        rule.openFromDrawer("Fuel Calculator")
        openHistory()
        rule.onNodeWithText("Trip cost: ₹15.90").assertExists()
        rule.onNodeWithText("Monthly cost: ₹10000.00").assertExists()
        rule.onNodeWithText("Days in month: 30 days").assertExists()
        // Two Delete icons confirm that the zero-price run left no entry.
        assertEquals(2, rule.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size)

        rule.onNodeWithText("Share").performClick()
        rule.waitForIdle()
        val shared = rule.sharedText()
        // The shared text lists the trip before the month, oldest first, while the sheet lists the
        // newest entry first.
        assertTrue(shared, shared.startsWith("History:\nTrip: 120 km, 12 km/l, ₹1.59 → ₹15.90\nMonth: 40 km/d"))

        // The newest entry is listed first; delete it.
        rule.onAllNodesWithContentDescription("Delete")[0].performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Monthly cost: ₹10000.00").assertDoesNotExist()
        rule.onNodeWithText("Trip cost: ₹15.90").assertExists()
        // Clear removes the remaining entry, and the empty-state text appears.
        rule.onNodeWithText("Clear").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("No history yet.").assertExists()
    }
}
