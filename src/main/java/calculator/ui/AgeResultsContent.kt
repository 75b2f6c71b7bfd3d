/*
 * Shows an age result as a padded column of labelled rows: total days, weeks and months, the next
 * birthday, and the weekday of birth. The next-birthday row uses the live countdown state when it
 * holds a value, and falls back to the precomputed text otherwise.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.AgeResultsContent(
    age: AgeResult,
    countdownSeconds: State<Long?>
) {
    val chipSpacing = 12.dp
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailRow("Total Days", "${age.totalDays} days")
        Spacer(Modifier.height(chipSpacing))
        DetailRow("Total Weeks", "${age.totalWeeks} weeks")
        Spacer(Modifier.height(chipSpacing))
        DetailRow("Total Months", "${age.totalMonths} months")
        Spacer(Modifier.height(12.dp))
        // Reading the State inside this composable makes each change to the countdown recompose
        // these rows.
        val seconds = countdownSeconds.value
        // Whole days and hours come from integer division, and minutes are dropped. For example,
        // 200000 seconds gives 2 days (172800) with 27200 left over, which is 7 hrs, so the row
        // shows "2 days 7 hrs". Anything under 86400 seconds shows hours only.
        val nextDisplay = if (seconds != null) {
            val d = (seconds / 86400)
            val h = ((seconds % 86400) / 3600)
            buildString {
                if (d > 0) append("${d} days ")
                append("${h} hrs")
            }
        } else age.nextBirthday
        DetailRow("Next Birthday", nextDisplay)
        Spacer(Modifier.height(chipSpacing))
        DetailRow("Day of Birth", age.dayOfWeek)
    }
}
