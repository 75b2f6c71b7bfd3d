/*
 * Drives the FD screen through the real activity. It computes once with empty fields, then with a
 * deposit, tenure and rate in months and in years, and checks the rupee figures, the breakdown
 * toast and the shared summary. The private calculate helper clicks the button and waits for the
 * UI to settle, so each assertion sees the recomputed figures.
 */
package calculator.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.openFromDrawer
import com.kiw.calculator.allinone.sharedText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FdJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    private fun calculate() {
        rule.onNodeWithText("Calculate").performClick()
        rule.waitForIdle()
    }

    @Test
    fun interestMaturityForMonthsAndYearsAndShare() {
        rule.openFromDrawer("FD Calculator")
        calculate() // empty fields count as 0
        // With nothing entered, principal, interest and maturity all read "₹ 0", which gives three
        // matching nodes.
        assertEquals(3, rule.onAllNodesWithText("₹ 0").fetchSemanticsNodes().size)

        // The indexes below rely on the three text fields appearing in this order on screen; a new
        // field placed before them would shift every index.
        val fields = rule.onAllNodes(hasSetTextAction()) // deposit, tenure, rate
        fields[0].performTextReplacement("100000")
        fields[1].performTextReplacement("18")
        fields[2].performTextReplacement("7")
        rule.onNodeWithText("Months").performClick()
        calculate()
        // 100000 at 7% for 18 months is 100000 × 0.07 × 1.5 = 10,500 interest and 1,10,500 at
        // maturity, shown in Indian digit grouping.
        rule.onNodeWithText("₹ 1,00,000").assertExists()
        rule.onNodeWithText("₹ 10,500").assertExists()
        rule.onNodeWithText("₹ 1,10,500").assertExists()

        rule.onNodeWithText("View breakdown").performScrollTo().performClick()
        assertEquals("Maturity value: ₹ 1,10,500", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("Share").performScrollTo().performClick()
        assertEquals(
            "FD Calculation\nPrincipal: ₹ 1,00,000\nTenure: 18 Months\nRate: 7%\n\n" +
                "Maturity Amount: ₹ 1,10,500\nTotal Interest: ₹ 10,500\n",
            rule.sharedText()
        )

        // Only the tenure and its unit change, so deposit and rate keep their values: 100000 ×
        // 0.07 × 5 years = 35,000 interest and 1,35,000 at maturity.
        fields[1].performTextReplacement("5")
        rule.onNodeWithText("Years").performClick()
        calculate()
        rule.onNodeWithText("₹ 35,000").assertExists()
        rule.onNodeWithText("₹ 1,35,000").assertExists()
    }
}
