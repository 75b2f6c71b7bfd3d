/*
 * Closes the drawer when mode is 0; any other mode opens it.
 */
package calculator.ui

import androidx.compose.material3.DrawerState

suspend fun DrawerToggleCoroutine(mode: Int, drawerState: DrawerState) {
    when (mode) {
        0 -> drawerState.close()
        else -> drawerState.open()
    }
}
