package app.settings

/** The stored settings as the screens read them. */
data class SettingsState(val themeMode: ThemeMode = ThemeMode.SYSTEM)
