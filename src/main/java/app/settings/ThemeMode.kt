package app.settings

/** The app theme the user picks in Settings: follow the device, or always light, or always dark. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
