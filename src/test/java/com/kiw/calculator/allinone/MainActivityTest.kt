/*
 * Launches the app and checks that it opens on the standard calculator, with the title, the menu
 * button, the display and a sample of keypad keys all displayed.
 */
package com.kiw.calculator.allinone

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheStandardKeypad() {
        rule.onNodeWithText("Calculator").assertIsDisplayed()
        rule.onNodeWithContentDescription("Menu").assertIsDisplayed()
        // The display's "0" is told apart from the "0" key by having no clickable ancestor, and
        // that check needs the unmerged tree.
        rule.onNode(hasText("0") and !hasAnyAncestor(hasClickAction()), useUnmergedTree = true).assertIsDisplayed()
        for (key in listOf("AC", "%", "⌫", "÷", "×", "-", "+", "=", "0", "00", ".", "7", "5", "1")) {
            rule.key(key).assertIsDisplayed()
        }
    }
}
