package calculator.ui

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.openFromDrawer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UnitConverterJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /** The "From" card's value field: the one editable text field (the dropdowns are read-only). */
    private fun value() = rule.onNode(hasSetTextAction())

    private fun shows(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text))

    /** Opens the dropdown labelled [field] and picks [item] from its menu. */
    private fun pick(field: String, item: String) {
        rule.onNode(hasText(field, substring = false)).performClick()
        rule.waitForIdle()
        rule.onNode(hasText(item) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).performClick()
        rule.waitForIdle()
    }

    private fun type(text: String) {
        value().performTextReplacement(text)
        rule.waitForIdle()
    }

    @Test
    fun convertsSwapsAndCopies() {
        rule.openFromDrawer("Unit Converter")
        rule.onNodeWithText("Metre").assertExists()
        rule.onNodeWithText("Mile").assertExists()
        // Swap with no value: Mile -> Metre; 1 mile is 1609.344 metres.
        rule.onNodeWithContentDescription("Swap units").performClick()
        rule.waitForIdle()
        type("1")
        rule.onNodeWithText("1609.344").assertExists()
        // Swap: the result becomes the value and converts back to 1 mile; 1 metre in miles.
        rule.onNodeWithContentDescription("Swap units").performClick()
        rule.waitForIdle()
        value().assert(shows("1609.344"))
        type("1")
        rule.onNodeWithText("6.213711922373339E-4").assertExists()
        // Letters and a minus sign are refused outside Temperature.
        type("-2a")
        value().assert(shows("2"))

        // A new category picks its first two units and clears the value.
        pick("Category", "Weight")
        rule.onNodeWithText("Kilogram").assertExists()
        rule.onNodeWithText("Pound").assertExists()
        value().assert(shows(""))
        pick("From", "Pound")
        pick("To", "Kilogram")
        type("1")
        rule.onNodeWithText("0.45359237").assertExists()
        rule.onNodeWithContentDescription("Copy").performClick()
        rule.waitForIdle()
        assertEquals("Copied: 0.45359237 kg", ShadowToast.getTextOfLatestToast())
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("0.45359237 kg", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Temperature takes a minus sign.
        pick("Category", "Temperature")
        type("100")
        rule.onNodeWithText("212").assertExists()
        type("-40")
        value().performTextInput("a")
        rule.waitForIdle()
        value().assert(shows("-40"))
    }
}
