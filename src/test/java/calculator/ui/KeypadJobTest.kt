package calculator.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.openFromDrawer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From MainActivity: the Standard keypad, its display and its live result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class KeypadJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /** Taps [keys], then checks the display and the live result (null: none shown). */
    private fun type(vararg keys: String, display: String, result: String?) {
        // The drawer's History row also holds a number (its badge), so it is left out.
        for (key in keys) {
            rule.onNode(hasClickAction() and hasText(key) and !hasText("History")).performClick()
            rule.waitForIdle()
        }
        rule.mainClock.advanceTimeBy(300) // the live result is checked again 250 ms after a key
        val shown = rule.onAllNodes(SemanticsMatcher("text") { it.config.getOrNull(SemanticsProperties.Text) != null }
            and !hasAnyAncestor(hasClickAction()), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } } - setOf("Calculator", "Menu")
        assertEquals(keys.joinToString(" "), listOfNotNull(display, result), shown)
    }

    @Test
    fun keypadEvaluatesAndContinues() {
        rule.openFromDrawer("Standard")
        type("1", "2", "+", "3", "×", "4", display = "12 + 3 × 4", result = "24")
        type("=", display = "24", result = null)
        type("7", "÷", "2", display = "7 ÷ 2", result = "3.5") // a digit after = starts anew
        type("=", display = "3.5", result = null)
        type("+", "1", "=", display = "4.5", result = null) // an operator after = continues
        type("AC", display = "0", result = null)
        type("1", "0", "0", "0", "+", "2", "3", "4", display = "1000 + 234", result = "1,234")
        type("=", display = "1234", result = null)
        type("5", "÷", "0", "=", display = "5 ÷ 0", result = "Error")
        type("AC", "2", "00", "+", "1", "0", "%", display = "200 + 20", result = "220")
        type("⌫", display = "200 + 2", result = "202")
        type("+", "×", display = "200 + 2 × ", result = null) // × replaces +
        type("⌫", display = "200 + 2", result = "202") // the operator goes at once
        type(".", "5", display = "200 + 2.5", result = "202.5")
        type("AC", "2", "-", "2", ".", "5", display = "2 - 2.5", result = "-0.5")
        type("=", "+", "2", display = "-0.5 + 2", result = "1.5") // a negative result carries on
        type("=", display = "1.5", result = null)
    }

    @Test
    @Config(qualifiers = "+de-rDE")
    fun aCommaLocaleKeepsThePoint() {
        rule.openFromDrawer("Standard")
        type("7", "÷", "2", display = "7 ÷ 2", result = "3.5")
        type("=", "+", "1", display = "3.5 + 1", result = "4.5")
        type("AC", "1", "0", "+", "2", ".", "5", "%", display = "10 + 0.25", result = "10.25")
        type("AC", "1", "0", "0", "0", "+", "2", "3", "4", ".", "5", display = "1000 + 234.5", result = "1,234.5")
    }
}
