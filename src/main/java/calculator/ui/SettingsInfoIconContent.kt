package calculator.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The info icon of the settings screen's version card (Java reads [instance] as a static field). */
object SettingsInfoIconContent {
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}
