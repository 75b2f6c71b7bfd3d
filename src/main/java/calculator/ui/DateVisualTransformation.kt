/*
 * Displays raw date input as DD/MM/YYYY without altering the stored text, and keeps the cursor
 * aligned across the inserted slashes. The class is both the VisualTransformation and the
 * OffsetMapping it returns.
 */
package calculator.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows up to eight typed characters as DD/MM/YYYY. */
class DateVisualTransformation : VisualTransformation, OffsetMapping {
    override fun filter(text: AnnotatedString): TransformedText {
        // Only the first eight characters are displayed; anything typed past that stays in the
        // field's text but is not shown.
        val trimmed = text.text.take(8)
        val transformed = buildString {
            // Five or more characters get both slashes ("12345" becomes "12/34/5"), three or four
            // get only the first ("123" becomes "12/3"), and fewer pass through unchanged.
            when {
                trimmed.length >= 5 -> {
                    append(trimmed.substring(0, 2))
                    append('/')
                    append(trimmed.substring(2, 4))
                    append('/')
                    append(trimmed.substring(4))
                }

                trimmed.length >= 3 -> {
                    append(trimmed.substring(0, 2))
                    append('/')
                    append(trimmed.substring(2))
                }

                else -> append(trimmed)
            }
        }
        // A fresh instance works as the mapping because the offset conversion depends only on the
        // offset, not on the text.
        return TransformedText(
            text = AnnotatedString(transformed),
            offsetMapping = DateVisualTransformation()
        )
    }

    // Offsets shift by one for each '/' inserted after the day and the month.
    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 2 -> offset
        offset <= 4 -> offset + 1
        offset <= 8 -> offset + 2
        else -> 10
    }

    /**
     * A cursor just after a slash maps back to the character before it. For example, transformed
     * offset 3 ("12/|") gives 2.
     */
    override fun transformedToOriginal(offset: Int): Int = when {
        offset <= 2 -> offset
        offset <= 5 -> offset - 1
        offset <= 10 -> offset - 2
        else -> 8
    }
}
