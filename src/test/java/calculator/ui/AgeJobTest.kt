/*
 * Drives the age calculator screen end to end under Robolectric at a fixed screen size. It covers
 * typed and picked birth dates, the age figures, the live countdown, sharing, the birthday case,
 * clearing and invalid dates. Expected values are recomputed from LocalDate.now() with java.time,
 * so the test holds on any day it runs. The compose clock is put on manual advance, so screen time
 * moves only when the test advances it.
 */
package calculator.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.kiw.calculator.allinone.AppRule
import com.kiw.calculator.allinone.MainActivity
import com.kiw.calculator.allinone.openFromDrawer
import com.kiw.calculator.allinone.sharedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AgeJobTest {
    @get:Rule val rule: AppRule = createAndroidComposeRule<MainActivity>()

    /**
     * The date field is the only node with a set-text action.
     */
    private val field get() = rule.onNode(hasSetTextAction())
    /**
     * Advancing 1.5 s after the click lets the results settle before anything is asserted.
     */
    private fun calculate() { rule.onNodeWithText("Calculate Age").performClick(); rule.mainClock.advanceTimeBy(1500) }
    private val ticking = Regex("\\d+d \\d\\dh \\d\\dm \\d\\ds")
    /**
     * Finds the text node that matches the days, hours, minutes and seconds pattern and returns
     * its text, so two readings can be compared.
     */
    private fun countdown() = rule.onNode(SemanticsMatcher("countdown") { n -> n.config.getOrNull(SemanticsProperties.Text)
        ?.any { ticking.matches(it.text) } == true }).fetchSemanticsNode().config[SemanticsProperties.Text].first().text

    @Test
    fun typedOrPickedBirthDateShowsAgeCountdownShareAndClear() {
        rule.openFromDrawer("Age Calculator")
        // Digits are typed without separators. With one digit short the button stays disabled, and
        // the last digit makes the field show the date with slashes.
        field.performTextInput("1508199")
        rule.onNodeWithText("Calculate Age").assertIsNotEnabled()
        field.performTextInput("0")
        field.assert(hasText("15/08/1990"))
        rule.mainClock.autoAdvance = false
        calculate()
        val birth = LocalDate.of(1990, 8, 15)
        // The expected labels are computed with java.time. Period gives years, months and days,
        // and the next birthday is this year's date if it is still ahead, otherwise next year's.
        val p = Period.between(birth, LocalDate.now())
        val days = ChronoUnit.DAYS.between(birth, LocalDate.now())
        val next = birth.withYear(LocalDate.now().year).let { if (it.isAfter(LocalDate.now())) it else it.plusYears(1) }
        for (text in listOf("${p.years}", "${p.months} months, ${p.days} days", "Wednesday", "${p.toTotalMonths()}",
                "${days / 7}", "$days", "${ChronoUnit.DAYS.between(LocalDate.now(), next)} days")) {
            rule.onNodeWithText(text).assertExists()
        }
        val first = countdown()
        // Both a real second and a compose-clock second pass before the second reading, which must
        // differ from the first.
        Thread.sleep(1100)
        rule.mainClock.advanceTimeBy(1000)
        assertNotEquals(first, countdown())

        // Swiping up the scrollable container that holds Share brings the button into view.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("Share"))).performTouchInput { swipeUp() }
        rule.mainClock.advanceTimeBy(2000)
        rule.onNodeWithText("Share").assertIsDisplayed().performClick()
        val shared = rule.sharedText()
        assertTrue(shared, shared.startsWith("I am ${p.years} years, ${p.months} months and ${p.days} days old (DOB: 15/08/1990). Next birthday in "))

        // A birth date exactly 24 years before today must bring up the birthday greeting and show
        // 24 as the age.
        val today = LocalDate.now().minusYears(24)
        field.performTextReplacement("%02d%02d%04d".format(today.dayOfMonth, today.monthValue, today.year))
        calculate()
        rule.onNodeWithText("Happy Birthday", substring = true).assertExists()
        rule.onNodeWithText("24").assertExists()

        rule.onNodeWithContentDescription("Clear").performClick()
        rule.mainClock.advanceTimeBy(1000)
        // Clear empties the field and removes every result, including the greeting.
        assertEquals("", field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        rule.onNodeWithText("Happy Birthday", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Born on").assertDoesNotExist()

        // One input names a day its month lacks and the other lies in the future. Each must show
        // the error and no next-birthday line.
        for (bad in listOf("31022000", "01012999")) {
            field.performTextReplacement(bad)
            calculate()
            rule.onNodeWithText("Please enter a valid date of birth").assertExists()
            rule.onNodeWithText("Next birthday in").assertDoesNotExist()
        }

        field.performTextReplacement("")
        rule.mainClock.advanceTimeBy(100)
        // The clickable node nested in the date field opens the platform DatePickerDialog, which
        // ShadowDialog then hands back.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        rule.mainClock.advanceTimeBy(100)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based here, so 0 means January. Confirming writes the date into the
        // field padded as dd/MM/yyyy.
        picker.updateDate(1985, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        rule.mainClock.advanceTimeBy(100)
        field.assert(hasText("05/01/1985"))
        calculate()
        rule.onNodeWithText("Saturday").assertExists()
    }
}
