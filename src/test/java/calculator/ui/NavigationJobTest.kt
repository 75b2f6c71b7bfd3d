/*
 * Walks the drawer through every tool in turn. For each one it checks that the current item is
 * marked by its font weight, that the drawer closes, and that the tool's title and a text only
 * that tool shows appear. The selected variable carries each choice into the next pass, so the
 * highlight check always compares against the last choice. The test then checks that Close returns
 * to Standard, and that the History item shows its badge.
 */
package calculator.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.key
import com.kiw.calculator.allinone.tapKeys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu opens the drawer, every item leads to its tool with its title, close goes back to Standard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NavigationJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /** A drawer row: its icon is described by its label. */
    private fun item(label: String) = rule.onNode(hasText(label) and hasContentDescription(label))

    /** The top bar's title (beside the menu button). */
    private fun title(text: String) = rule.onNode(hasText(text) and hasAnySibling(hasContentDescription("Menu")))

    /**
     * Gets the node's text layout through the semantics action and reads the font weight from the
     * first layout's style; if the node gives no layout, the list stays empty and first() throws.
     */
    private fun SemanticsNodeInteraction.weight(): FontWeight? {
        val layouts = mutableListOf<TextLayoutResult>()
        performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.first().layoutInput.style.fontWeight
    }

    private fun openMenu() {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.waitForIdle()
    }

    private fun go(label: String) {
        openMenu()
        item(label).performClick()
        rule.waitForIdle()
    }

    @Test
    fun drawerLeadsToEveryToolAndCloseReturnsToStandard() {
        // Each triple holds the drawer label, the expected title and a text only that screen
        // shows. Standard comes last, so the loop ends where the app began; its title is
        // "Calculator", not its label.
        val tools = listOf(
            Triple("Finance (EMI)", "EMI Calculator", "Loan Amount"),
            Triple("SIP Calculator", "SIP Calculator", "Expected Return Rate p.a."),
            Triple("FD Calculator", "FD Calculator", "Deposit Amount"),
            Triple("Age Calculator", "Age Calculator", "Date of Birth"),
            Triple("Unit Converter", "Unit Converter", "Category"),
            Triple("GST Calculator", "GST Calculator", "Mode: Add GST"),
            Triple("Fuel Calculator", "Fuel Calculator", "Estimated Fuel Cost"),
            Triple("Settings", "Settings", "Theme preference (System / Light / Dark)"),
            Triple("Standard", "Calculator", "AC"),
        )
        var selected = "Standard"
        for ((label, titleText, shown) in tools) {
            openMenu()
            // The current tool is drawn SemiBold and every other item Normal; the label serves as
            // the assertion message.
            assertEquals(selected, FontWeight.SemiBold, item(selected).weight())
            if (label != selected) assertEquals(label, FontWeight.Normal, item(label).weight())
            item(label).performClick()
            rule.waitForIdle()
            // The drawer closes after a choice, so the row is no longer displayed.
            item(label).assertIsNotDisplayed()
            title(titleText).assertIsDisplayed()
            rule.onNodeWithText(shown).assertIsDisplayed()
            selected = label
        }

        go("FD Calculator")
        // Close leaves the tool for the Standard keypad.
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        title("Calculator").assertIsDisplayed()
        rule.key("AC").assertIsDisplayed()

        // History: the badge counts the saved results; the item opens the history dialog over the keypad.
        rule.tapKeys("1", "+", "2", "=")
        openMenu()
        // One saved result gives the History row a badge of 1.
        rule.onNode(hasContentDescription("History") and hasText("1")).assertIsDisplayed()
        item("History").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Autosave").assertIsDisplayed()
        // The history dialog opens over the keypad, so the title stays "Calculator".
        title("Calculator").assertIsDisplayed()
    }
}
