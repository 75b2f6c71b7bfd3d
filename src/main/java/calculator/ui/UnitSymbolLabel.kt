package calculator.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Dimmed label showing the unit symbol of [unitState].
 */
@Composable
fun UnitSymbolLabel(unitState: MutableState<UnitDef>) {
    // Reading unitState.value here makes this label recompose whenever a new converter state is
    // assigned.
    Text(
        text = unitState.value.symbol,
        modifier = Modifier.padding(end = 8.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.75f),
        style = MaterialTheme.typography.titleMedium
    )
}
