package calculator.ui

import java.util.Calendar

/**
 * nextBirthdayCalendar may be null, but the nextBirthday text never is.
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
    val nextBirthdayCalendar: Calendar?,
    val dayOfWeek: String
)
