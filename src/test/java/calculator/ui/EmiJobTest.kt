/*
 * Drives the EMI screen through its three text fields and checks the shown totals, the exact-EMI
 * toast, the shared text and the amortization schedule. Amounts use Indian digit grouping, as in
 * 1,06,619. A tenure of 12 in Months must match one year, and a zero rate and a zero amount are
 * checked as edge cases.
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EmiJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    private fun calculate(amount: String, rate: String, tenure: String) {
        // Fields are found by position, so the order amount, rate, tenure must match the screen
        // layout.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(amount)
        fields[1].performTextReplacement(rate)
        fields[2].performTextReplacement(tenure)
        rule.onNodeWithText("Calculate").performClick()
        rule.waitForIdle()
    }

    @Test
    fun emiTotalsScheduleToastAndShare() {
        rule.openFromDrawer("Finance (EMI)")
        // Worked: 12% a year is 1% a month over 12 months, and 100000 × 0.01 × 1.01^12 / (1.01^12
        // − 1) ≈ 8,884.88 is shown as 8,885. Twelve payments come to about 1,06,619.
        calculate("100000", "12", "1")
        rule.onNodeWithText("₹ 8,885").assertExists()
        rule.onNodeWithText("₹ 1,06,619").assertExists()

        rule.onNodeWithText("Show exact EMI").performScrollTo().performClick()
        // The toast carries the two-decimal EMI that the card shows rounded.
        assertEquals("₹ 8,884.88", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("Share").performScrollTo().performClick()
        val text = rule.sharedText()
        assertTrue(text, text.startsWith("EMI Calculation\nAmount: ₹ 1,00,000\nTenure: 1 Years\nRate: 12%"))
        assertTrue(text, text.contains("Monthly EMI: ₹ 8,884.88"))

        rule.onNodeWithText("Amortization Schedule").performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("13").assertDoesNotExist()
        // In month 1 the interest is 1,000 and the principal 7,884.88, so the balance 92,115.12 is
        // shown rounded. Only the balance after month 12 reaches zero, and there is no row 13.
        rule.onNodeWithText("₹ 92,115").assertExists() // month 1 balance
        assertEquals(1, rule.onAllNodesWithText("₹ 0").fetchSemanticsNodes().size) // month 12 balance

        // Switching to Months and entering 12 gives the same loan as one year, so the totals must
        // match.
        rule.onNodeWithText("Months").performClick()
        calculate("100000", "12", "12")
        rule.onNodeWithText("₹ 8,885").assertExists()
        rule.onNodeWithText("₹ 1,06,619").assertExists()

        calculate("100000", "0", "12") // no interest: the amount split evenly
        assertEquals(13, rule.onAllNodesWithText("₹ 0").fetchSemanticsNodes().size) // 12 interest cells, last balance
        rule.onNodeWithText("₹ 91,667").assertExists() // month 1 balance: 100000 - 100000 / 12

        // A zero amount shows neither the EMI result nor the schedule.
        calculate("0", "12", "12")
        rule.onNodeWithText("Monthly EMI").assertDoesNotExist()
        rule.onNodeWithText("Amortization Schedule").assertDoesNotExist()
    }
}
