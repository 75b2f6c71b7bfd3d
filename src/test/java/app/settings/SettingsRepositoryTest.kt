/*
 * Checks that each theme mode written through SettingsRepository is read back both by the writing
 * repository and by a new one built on the same application context.
 */
package app.settings

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun themeModeRoundTrip() = runBlocking {
        val repository = SettingsRepository(ApplicationProvider.getApplicationContext())
        // Each write after the first replaces a different mode, so a read that returned the
        // earlier value would fail.
        for (mode in listOf(ThemeMode.DARK, ThemeMode.LIGHT, ThemeMode.SYSTEM)) {
            repository.setThemeMode(mode)
            assertEquals(mode, repository.settings.first().themeMode)
            // A new repository (as a recreated activity makes) reads the same stored mode.
            assertEquals(mode, SettingsRepository(ApplicationProvider.getApplicationContext()).settings.first().themeMode)
        }
    }
}
