package com.kiw.calculator.allinone

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import android.content.Intent
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Opens the drawer with the top bar's menu button and picks the item labelled [item]. */
fun AppRule.openFromDrawer(item: String) {
    onNodeWithContentDescription("Menu").performClick()
    waitForIdle()
    onNodeWithText(item).performClick()
    waitForIdle()
}

/** The keypad key labelled [key]: the clickable node that shows that label (not the drawer's History badge). */
fun AppRule.key(key: String) = onNode(hasClickAction() and hasText(key) and !hasText("History"))

/** Taps the keypad keys in order, e.g. tapKeys("1", "2", "+", "3", "="). */
fun AppRule.tapKeys(vararg keys: String) {
    for (key in keys) {
        key(key).performClick()
        waitForIdle()
    }
}

/** The text that the last share action handed to the system's chooser. */
fun AppRule.sharedText(): String {
    val chooser = shadowOf(activity).nextStartedActivity
    check(chooser.action == Intent.ACTION_CHOOSER) { "no chooser was started" }
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
}
