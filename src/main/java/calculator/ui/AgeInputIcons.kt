package calculator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The two icons of the age input row: clear is ClearIconLambda (Clear, "Clear"), calendar is
 * CalendarIconLambda (CalendarToday, "Select Date"), the icon of the button that opens the date picker.
 */
object AgeInputIcons {
    @Composable
    fun clear() {
        ClearIconLambda.INSTANCE.invoke(currentComposer, 0)
    }

    @Composable
    fun calendar() {
        CalendarIconLambda.INSTANCE.invoke(currentComposer, 0)
    }
}
