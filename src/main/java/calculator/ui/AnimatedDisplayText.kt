package calculator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.store.CalculatorViewModel

/**
 * Content of the result's AnimatedVisibility; both variants (0 and any
 * other value) show the current result text on a single line.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedDisplayText(
    variant: Int,
    viewModel: CalculatorViewModel
) {
    // Any nonzero value, negatives included, takes the else branch.
    when (variant) {
        // maxLines = 1 with the default overflow cuts off long results instead of wrapping them.
        0 -> Text(
            text = viewModel.getResultText(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge,
            maxLines = 1
        )
        else -> Text(
            text = viewModel.getResultText(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge,
            maxLines = 1
        )
    }
}
