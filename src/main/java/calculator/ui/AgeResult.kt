package calculator.ui

import java.util.Calendar

/**
 * nextBirthday is the "N days" text and nextBirthdayCalendar the date it counts down to.
 */
data class AgeResult(
    val birthDate: Calendar,
    val years: Int,
    val months: Int,
    val days: Int,
    val totalDays: Long,
    val totalWeeks: Long,
    val totalMonths: Int,
    val nextBirthday: String,
    val nextBirthdayCalendar: Calendar,
    val dayOfWeek: String
)
