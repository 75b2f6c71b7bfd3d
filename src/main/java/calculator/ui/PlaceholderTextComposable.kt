package calculator.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Faded "0" placeholder text
val PlaceholderTextComposable: @Composable () -> Unit = {
    Text(
        text = "0",
        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.4f),
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
    )
}
