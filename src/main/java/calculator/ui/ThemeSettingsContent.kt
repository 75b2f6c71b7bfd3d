/*
 * Shows a row of three theme chips (System, Light, Dark) above a dimmed caption. Each chip is
 * marked selected when themeState's current themeMode equals its ThemeMode, so at most one chip is
 * lit. Clicks are built by LaunchClickAction from the shared scope, the repository and a per-chip
 * code.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsRepository
import app.settings.SettingsState
import app.settings.ThemeMode
import kotlinx.coroutines.CoroutineScope

/**
 * Reading themeState.value inside makes the chips recompose whenever a new SettingsState is
 * published.
 */
@Composable
fun ThemeSettingsContent(
    scope: CoroutineScope,
    repository: SettingsRepository,
    themeState: State<SettingsState>
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Codes 0, 1 and 2 follow the chip order. The highlight comes from themeMode in the
            // state, not from the code, so a click shows only after the state changes.
            themeChip(
                label = "System",
                selected = themeState.value.themeMode == ThemeMode.SYSTEM,
                onClick = LaunchClickAction(scope, repository, 0)
            )
            themeChip(
                label = "Light",
                selected = themeState.value.themeMode == ThemeMode.LIGHT,
                onClick = LaunchClickAction(scope, repository, 1)
            )
            themeChip(
                label = "Dark",
                selected = themeState.value.themeMode == ThemeMode.DARK,
                onClick = LaunchClickAction(scope, repository, 2)
            )
        }
        // Text at 70% onSurface alpha.
        Text(
            text = "Theme preference (System / Light / Dark)",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontSize = 13.sp
        )
    }
}
