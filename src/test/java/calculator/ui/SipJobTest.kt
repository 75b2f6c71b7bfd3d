/*
 * Drives the SIP screen end to end: it opens the screen from the drawer, fills the three text
 * fields, taps Calculate, and checks the amounts, the donut legend and the text handed to the
 * share chooser. A second run with a zero rate then checks that the return drops to nothing. The
 * fields are found once and reused for both runs.
 */
package calculator.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SipJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /**
     * Counts the exact-text matches in the merged tree, so a figure shown on both the legend and
     * the results card counts twice.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun investedReturnMaturityAndShare() {
        rule.openFromDrawer("SIP Calculator")
        // The share button is absent until a result has been calculated.
        rule.onNodeWithText("Share your Results").assertDoesNotExist()
        val fields = rule.onAllNodes(hasSetTextAction()) // time period, monthly investment, rate
        fields[0].performTextReplacement("10")
        fields[1].performTextReplacement("5000")
        fields[2].performTextReplacement("12")
        rule.onNodeWithText("Calculate").performClick()
        rule.waitForIdle()
        // 5,000 a month for 10 years is 5,000 × 12 × 10 = 6,00,000 invested, written with the
        // rupee sign and grouped in twos above the thousands.
        assertEquals(2, count("₹ 6,00,000")) // donut legend and results card
        rule.onNodeWithText("₹ 5,61,695.38").assertExists()
        // The donut's legend: the amount invested, then the net worth (invested plus the return)
        assertEquals(listOf("Invested Amount", "₹ 6,00,000", "Net Worth", "₹ 11,61,695.38"),
            rule.onNodeWithText("Net Worth").onParent().onChildren().fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].single().text })

        // Scrolls first, because the button can lie below the visible part of the 891dp-tall
        // screen.
        rule.onNodeWithText("Share your Results").performScrollTo().performClick()
        val text = rule.sharedText()
        assertTrue(text, text.startsWith("I just calculated my SIP returns"))

        fields[2].performTextReplacement("0")
        rule.onNodeWithText("Calculate").performClick()
        rule.waitForIdle()
        assertEquals(3, count("₹ 6,00,000")) // maturity equals the amount invested
        rule.onNodeWithText("₹ 0").assertExists() // no return
    }
}
