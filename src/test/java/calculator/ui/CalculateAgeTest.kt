/*
 * Calls calculateAge and formatCountdown directly. Birth dates are built as a non-lenient Calendar
 * at midnight, matching the screen, and results are compared with java.time Period and ChronoUnit
 * over the same dates, so the expected values follow the current day.
 */
package calculator.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit
import java.util.Calendar

class CalculateAgeTest {
    /** A birth date as the screen builds it: midnight, non-lenient. */
    private fun birth(d: LocalDate) = Calendar.getInstance().apply {
        isLenient = false
        set(d.year, d.monthValue - 1, d.dayOfMonth, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private fun Calendar.toLocalDate() = LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

    @Test
    fun monthAndYearBorrowMatchTheCalendarForEveryDayOfFourYears() {
        val today = LocalDate.now()
        var d = today.minusYears(4)
        // Checks every birth date in the four years up to today, which covers month ends of each
        // length and the cases where the day of the month must borrow from the month.
        while (!d.isAfter(today)) {
            val age = calculateAge(birth(d))
            val p = Period.between(d, today)
            // totalMonths must equal years × 12 + months. The message names the birth date that
            // failed.
            assertEquals("$d", listOf(p.years, p.months, p.days, p.years * 12 + p.months),
                listOf(age.years, age.months, age.days, age.totalMonths))
            d = d.plusDays(1)
        }
    }

    @Test
    fun leapDayBirthCountsDownToTheNextTwentyEighthOrTwentyNinthOfFebruary() {
        val today = LocalDate.now()
        // A leap-day birth must match Period. Its next birthday is the 28th in a non-leap year and
        // the 29th in a leap year, after today and no more than a year away.
        val age = calculateAge(birth(LocalDate.of(2000, 2, 29)))
        val p = Period.between(LocalDate.of(2000, 2, 29), today)
        assertEquals(listOf(p.years, p.months, p.days), listOf(age.years, age.months, age.days))
        val next = age.nextBirthdayCalendar.toLocalDate()
        assertEquals(2, next.monthValue)
        assertEquals(if (next.isLeapYear) 29 else 28, next.dayOfMonth)
        assertTrue("$next", next.isAfter(today) && !next.isAfter(today.plusYears(1)))
        assertEquals("Tuesday", age.dayOfWeek)
    }

    @Test
    fun birthdayTodayHasNoMonthsOrDaysAndCountsDownAFullYear() {
        val today = LocalDate.now()
        // When the birthday is today, months and days are zero and the next birthday is a full
        // year away, not today.
        val age = calculateAge(birth(today.minusYears(24)))
        assertEquals(listOf(24, 0, 0), listOf(age.years, age.months, age.days))
        // The countdown text and totalDays are checked against ChronoUnit day counts over the same
        // span.
        assertEquals(today.plusYears(1), age.nextBirthdayCalendar.toLocalDate())
        assertEquals("${ChronoUnit.DAYS.between(today, today.plusYears(1))} days", age.nextBirthday)
        assertEquals(ChronoUnit.DAYS.between(today.minusYears(24), today), age.totalDays)
    }

    @Test
    fun formatCountdownShowsDaysOnlyWhenThereAreAny() {
        // Seconds are split into two-digit hours, minutes and seconds, and a day prefix appears
        // only from 86400 seconds up. Worked: 3661 = 1 h + 1 min + 1 s, which gives 01:01:01.
        assertEquals("00:00:00", formatCountdown(0))
        assertEquals("01:01:01", formatCountdown(3661))
        assertEquals("23:59:59", formatCountdown(86399))
        assertEquals("1d 00:00:00", formatCountdown(86400))
        assertEquals("364d 01:01:01", formatCountdown(364 * 86400L + 3661))
    }
}
