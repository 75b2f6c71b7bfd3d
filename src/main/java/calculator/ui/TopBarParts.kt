package calculator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Compose calls that the Java top bar pieces cannot make themselves (Java cannot call the
// mangled names of functions that take Dp or Color).

/** The centred top app bar of the scaffold: title, navigation icon and actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenteredTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    CenterAlignedTopAppBar(title = title, navigationIcon = navigationIcon, actions = actions)
}
