/*
 * Checks the Settings theme chips: the default marking, that Dark takes effect at once and
 * survives recreation, and how Light and System behave once the device is in night mode. The theme
 * is judged by the colour of a keypad digit, so each choice returns to Standard before it is
 * checked. The stored setting outlives the activity, which is why a restart keeps the choice and
 * why the @After hook resets it.
 */
package calculator.ui

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import app.settings.SettingsRepository
import app.settings.ThemeMode
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.key
import com.kiw.calculator.allinone.openFromDrawer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theme chosen in Settings is marked, applied at once, kept across a restart; System follows the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /** The settings DataStore lives as long as the test process: leave it at SYSTEM. */
    @After
    fun resetTheme() = runBlocking { SettingsRepository(RuntimeEnvironment.getApplication()).setThemeMode(ThemeMode.SYSTEM) }

    private fun choose(chip: String) {
        rule.openFromDrawer("Settings")
        rule.onNodeWithText(chip).performClick()
        // Polls for up to 5,000 ms until the chip reports Selected, so the choice has taken effect
        // before the keypad is checked; the wait throws if that never happens.
        rule.waitUntil(5_000) {
            rule.onNodeWithText(chip).fetchSemanticsNode().config.getOrNull(SemanticsProperties.Selected) == true
        }
        rule.openFromDrawer("Standard")
    }

    /** The keypad is dark when its digits are drawn in a light colour. */
    private fun keypadIsDark(): Boolean {
        val layouts = mutableListOf<TextLayoutResult>()
        rule.key("7").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // Reads the text colour from the 7 key's first layout. Luminance runs from 0 for black to
        // 1 for white, so 0.5 separates light text from dark.
        return layouts.first().layoutInput.style.color.luminance() > 0.5f
    }

    private fun recreate() {
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
    }

    @Test
    fun themeChoiceIsMarkedAppliedAndKept() {
        rule.openFromDrawer("Settings")
        rule.onNodeWithText("Theme").assertIsDisplayed()
        rule.onNodeWithText("System").assertIsSelected()
        rule.onNodeWithText("Light").assertIsNotSelected()
        rule.onNodeWithText("Dark").assertIsNotSelected()
        rule.onNodeWithText("Version").assertIsDisplayed()
        rule.onNodeWithText("1.0").assertIsDisplayed()
        rule.openFromDrawer("Standard")
        // With System selected and a day configuration, the keypad starts light.
        assertFalse(keypadIsDark())

        choose("Dark")
        assertTrue(keypadIsDark())
        // Recreation reloads the stored choice, so the keypad stays dark.
        recreate()
        assertTrue(keypadIsDark())
        rule.openFromDrawer("Settings")
        rule.onNodeWithText("Dark").assertIsSelected()
        rule.onNodeWithText("System").assertIsNotSelected()
        rule.openFromDrawer("Standard")

        // The device turns dark: Light keeps the app light, System follows the device.
        RuntimeEnvironment.setQualifiers("+night")
        // The new qualifier reaches the UI only once the activity is recreated.
        recreate()
        choose("Light")
        assertFalse(keypadIsDark())
        choose("System")
        // System now follows the night qualifier, so the keypad turns dark.
        assertTrue(keypadIsDark())
    }
}
