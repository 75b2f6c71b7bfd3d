package calculator.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.SettingsRepository
import app.settings.SettingsState

/**
 * The settings screen: the theme choice (System / Light / Dark, kept by [SettingsRepository] and
 * applied by the app theme) and the app's version.
 */
@Composable
fun SettingsScreen(modifier: Modifier, onModeClicked: () -> Unit) {
    val context = LocalContext.current
    val repository = remember { SettingsRepository(context) }
    val settings = repository.settings.collectAsState(initial = SettingsState())
    val scope = rememberCoroutineScope()
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        sectionHeader("Theme")
        Card(modifier = Modifier.fillMaxWidth()) {
            ThemeSettingsContent(scope, repository, settings)
        }
        VersionCard(version)
    }
}

/** A selectable theme chip taking an equal share of the row; its label colour follows the selection. */
@Composable
fun RowScope.themeChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val textColor = animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurface,
        label = "themeChipText"
    )
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { ThemeChip(label, textColor) },
        modifier = Modifier.weight(1f)
    )
}

/** A clickable card row: icon, title and optional subtitle. */
@Composable
fun settingActionRow(title: String, subtitle: String? = null, icon: ImageVector, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        SettingActionRowContent(icon, title, subtitle)()
    }
}

/** The heading above a group of settings. */
@Composable
fun sectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.primary
    )
}

/** The name of a setting inside a card. */
@Composable
fun settingsLabel(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyLarge)
}

/** The card with the app's version: info icon, label and the version itself ([VersionText]). */
@Composable
fun VersionCard(version: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingsInfoIconContent.instance()
            Spacer(Modifier.width(12.dp))
            settingsLabel("Version")
            Spacer(Modifier.weight(1f))
            VersionText(version).invoke(currentComposer, 0)
        }
    }
}

/** The version string as [VersionText] draws it: 14 dp by 8 dp of padding, in [fontWeight]. */
@Composable
fun VersionValue(text: String, fontWeight: FontWeight) {
    Text(text = text, modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), fontWeight = fontWeight)
}
