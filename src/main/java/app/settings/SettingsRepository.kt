package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One DataStore per process for the settings file, as DataStore requires. */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The app settings, kept in a Preferences DataStore. */
class SettingsRepository(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.settingsDataStore

    /** The settings, emitted again after every change; SYSTEM until a mode was stored. */
    val settings: Flow<SettingsState> = dataStore.data.map { preferences ->
        val stored = preferences[THEME_MODE]
        SettingsState(themeMode = ThemeMode.entries.firstOrNull { it.name == stored } ?: ThemeMode.SYSTEM)
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        dataStore.edit { it[THEME_MODE] = mode.name }
    }

    private companion object {
        val THEME_MODE = stringPreferencesKey("theme_mode")
    }
}
