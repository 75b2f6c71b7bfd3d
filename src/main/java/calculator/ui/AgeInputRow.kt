/*
 * Draws a row of icon buttons for the age input: a button with the clear icon that appears only
 * while the field holds text, followed by a button with the calendar icon that is always shown.
 * The clear button's click handler is a CalculateOrClearAction built from the focus manager, the
 * keyboard controller, the input and the result, countdown and error states. The calendar button's
 * handler is a SetStateAction on the date picker state with 0.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

class AgeInputRow(private val inputText: MutableState<TextFieldValue>, private val resultState: MutableState<*>, private val countdownState: MutableState<*>, private val errorState: MutableState<*>, private val showDatePickerState: MutableState<*>, private val focusManager: FocusManager, private val keyboardController: SoftwareKeyboardController) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Any text of length one or more shows the first button, so an empty field shows only
            // the calendar button.
            if (inputText.value.text.length > 0) {
                IconButton(
                    onClick = remember(inputText, focusManager, keyboardController) {
                        CalculateOrClearAction(
                            focusManager,
                            keyboardController,
                            inputText,
                            resultState,
                            countdownState,
                            errorState
                        )
                    }
                ) {
                    AgeInputIcons.clear()
                }
            }
            IconButton(
                onClick = remember { SetStateAction(showDatePickerState, 0) }
            ) {
                AgeInputIcons.calendar()
            }
        }

    }

}
