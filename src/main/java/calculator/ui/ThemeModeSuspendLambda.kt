/*
 * Suspending callback that stores a theme mode in the settings repository, chosen by the mode code
 * given at construction; the coroutine scope argument is not used.
 */
package calculator.ui

import app.settings.SettingsRepository
import app.settings.ThemeMode
import kotlinx.coroutines.CoroutineScope

class ThemeModeSuspendLambda(
    private val themeRepository: SettingsRepository,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Code 0 maps to SYSTEM and 1 to LIGHT; any other value, including negatives, falls
        // through to DARK.
        when (this.mode) {
            0 -> {
                themeRepository.setThemeMode(ThemeMode.SYSTEM)
            }
            1 -> {
                themeRepository.setThemeMode(ThemeMode.LIGHT)
            }
            else -> {
                themeRepository.setThemeMode(ThemeMode.DARK)
            }
        }
    }
}
