/*
 * Drives the GST screen: it adds 18% to 1000, removes 18% from 1180, switches to 0%, checks the
 * amount field's filter, then compares the copied text with the shared text. Each click waits for
 * idle, so the result card is recomputed before it is read.
 */
package calculator.ui

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
class GstJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /**
     * The amount field is the editable node whose text includes its "Amount" label.
     */
    private val amount get() = rule.onNode(hasSetTextAction() and hasText("Amount"))
    private fun click(text: String) { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }
    /** The result card's rupee values in order: base, GST, total. */
    private fun shows(vararg values: String) = assertEquals(values.map { "₹ $it" },
        rule.onAllNodes(hasText("₹ ", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } })

    @Test
    fun addOrRemoveGstThenShareAndCopy() {
        rule.openFromDrawer("GST Calculator")
        amount.performTextInput("1000")
        click("18%")
        click("Add")
        // Adding 18% to 1000 gives 180 GST and 1,180 in total.
        shows("1,000.00", "180.00", "1,180.00")

        amount.performTextReplacement("1180")
        // Removing 18% from 1180 gives 1180 ÷ 1.18 = 1,000 base and 180 GST, so the card shows the
        // same three values as before.
        click("Remove")
        rule.onNodeWithText("Mode: Remove GST").assertExists()
        shows("1,000.00", "180.00", "1,180.00")

        click("0%")
        // At 0% in remove mode the base equals the amount, 1,180, and the GST is 0.
        shows("1,180.00", "0.00", "1,180.00")
        // Text input appends, so ".5" makes 1180.5, and the following "." is refused as a second
        // dot.
        amount.performTextInput(".5")
        amount.performTextInput(".")
        amount.assert(hasText("1180.5"))

        click("Copy")
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)
        val copied = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied text shows the amount to two decimals and the rate as 0.0%.
        assertTrue(copied, copied.startsWith("GST Calculation Result\n\nAmount: ₹ 1,180.50\nGST Rate: 0.0%\nMode: Remove GST"))
        click("Share")
        assertEquals(copied, rule.sharedText())
    }
}
