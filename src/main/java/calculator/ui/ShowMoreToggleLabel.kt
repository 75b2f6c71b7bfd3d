package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Label of the schedule's show-more button (ScheduleCardContent): the words the EMI screen's own
 * schedule card shows for the same toggle.
 */
fun ShowMoreToggleLabel(expanded: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(text = if (expanded.value) "Hide" else "Show")
}
