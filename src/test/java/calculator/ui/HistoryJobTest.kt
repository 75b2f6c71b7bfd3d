/*
 * Tests the calculation history end to end from MainActivity. Two results are saved with "=" and
 * survive a restart. The history dialog, opened from the drawer, is then used to load, edit, copy,
 * share, select and delete entries, turn autosave off and clear everything. The helpers read texts
 * from the unmerged semantics tree, so row texts and the badge number are seen separately. Each
 * restart recreates the activity, so every list checked afterwards comes from stored data.
 */
package calculator.ui

import android.content.ClipboardManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** From MainActivity: "=" fills the history dialog, and every action in it works. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h700dp")
class HistoryJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /**
     * Collects the texts of every matched node in tree order; nodes without text add nothing.
     */
    private fun texts(matcher: SemanticsMatcher = SemanticsMatcher("any") { true }) =
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    /**
     * Keeps only the four expressions this test creates, in screen order, so one list shows both
     * which rows exist and their order.
     */
    private fun rows() = texts().filter { it in setOf("1 + 2", "3 × 4", "3 × 5", "2 × 2") }
    /**
     * The drawer's History node merges its label with the badge count; removing "History" leaves
     * the count, or an empty list when no badge is shown.
     */
    private fun badge() = rule.onNode(hasClickAction() and hasContentDescription("History")).fetchSemanticsNode()
        .config[SemanticsProperties.Text].map { it.text } - "History"
    private fun click(text: String) { rule.onNodeWithText(text, useUnmergedTree = true).performClick(); rule.waitForIdle() }
    private fun tap(vararg keys: String) = keys.forEach {
        // A digit key and the History badge could share a text, so the History node is excluded.
        rule.onNode(hasClickAction() and hasText(it) and !hasText("History")).performClick(); rule.waitForIdle()
    }
    private fun role(role: Role) = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, role))
    private fun restart() { rule.activityRule.scenario.recreate(); rule.waitForIdle() }

    @Test
    fun historyDialogFromTheDrawer() {
        tap("1", "+", "2", "=", "3", "×", "4", "=")
        restart()
        rule.openFromDrawer("SIP Calculator")
        rule.openFromDrawer("History")
        assertEquals(listOf("3 × 4", "1 + 2"), rows()) // kept across the restart, newest first
        assertEquals(listOf("2"), badge())
        click("1 + 2") // loads the result into the keypad and returns to Standard
        rule.onNodeWithText("Calculator").assertExists()
        // The display node has no clickable ancestor, which tells it apart from the "3" key.
        rule.onNode(hasText("3") and !hasAnyAncestor(hasClickAction()), useUnmergedTree = true).assertExists()

        rule.openFromDrawer("History")
        // Edit index 0 targets the newest row, 3 × 4.
        rule.onAllNodesWithContentDescription("Edit")[0].performClick()
        rule.onNode(hasSetTextAction() and hasText("Expression")).performTextReplacement("3 × 5")
        rule.onNode(hasSetTextAction() and hasText("Result")).performTextReplacement("15")
        click("Save")
        assertEquals(listOf("3 × 5", "1 + 2"), rows())
        rule.onAllNodesWithContentDescription("Copy")[0].performClick()
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("3 × 5 = 15", clipboard!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        rule.onAllNodesWithContentDescription("Share")[0].performClick()
        assertEquals("3 × 5 = 15", rule.sharedText())

        // Checkbox index 1 selects the second row, 1 + 2, which Delete then removes.
        role(Role.Checkbox)[1].performClick()
        click("Delete")
        assertEquals(listOf("3 × 5"), rows())
        role(Role.Switch)[0].performClick() // autosave off
        click("Close")
        // With autosave off, 2 × 2 is computed but not saved.
        tap("2", "×", "2", "=")
        restart()
        rule.openFromDrawer("History")
        assertEquals(listOf("3 × 5"), rows()) // the edit and delete were kept, 2 × 2 was not
        // The switch state itself is also kept across the restart.
        role(Role.Switch)[0].assertIsOff()
        click("Clear all")
        rule.onNodeWithText("No history").assertExists()
        // An empty list means no count is shown once the history is empty.
        assertEquals(emptyList<String>(), badge())
    }
}
