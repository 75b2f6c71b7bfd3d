/*
 * Builds the app shell: a modal navigation drawer that lists the calculator screens, with the
 * chosen screen's body shown beside it. AppScaffold creates the history store and view model once
 * per composition. It keeps the current screen, the overlay flag and the history count in
 * remembered state, and hands these to both the drawer content and the body. AppDrawerContent
 * draws one row per screen plus a History row with a count badge, and every tap goes back through
 * onNavigate. AppScaffold handles onNavigate by closing the drawer before it changes any state,
 * while the badge count follows the store's history flow.
 */
@file:JvmName("AppScaffoldKt")

package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.store.CalculatorViewModel
import app.store.HistoryStore
import kotlinx.coroutines.launch

@Composable
fun AppDrawerContent(currentScreen: CalculatorScreen, onNavigate: (CalculatorScreen) -> Unit, historyCount: Int) {
    // The drawer palette is fixed ARGB values rather than MaterialTheme colours, so this column
    // looks the same in light and dark themes; only the sheet around it follows the theme through
    // shellBg.
    val accent = Color(0xFF00C896)
    val textColor = Color(0xFF0E1B30)
    val drawerBg = Color(0xFFF8FAFD)
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(280.dp)
            .background(drawerBg)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Menu", modifier = Modifier.padding(bottom = 20.dp), color = textColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Each row compares currentScreen with its own screen, so with Standard current only this
        // first row gets the accent colour and SemiBold weight.
        DrawerItem("Standard", Icons.Default.Calculate, currentScreen == CalculatorScreen.Standard, accent, textColor) { onNavigate(CalculatorScreen.Standard) }
        DrawerItem("Finance (EMI)", Icons.Default.AccountBalanceWallet, currentScreen == CalculatorScreen.Finance, accent, textColor) { onNavigate(CalculatorScreen.Finance) }
        DrawerItem("SIP Calculator", Icons.AutoMirrored.Filled.ShowChart, currentScreen == CalculatorScreen.SIP, accent, textColor) { onNavigate(CalculatorScreen.SIP) }
        DrawerItem("FD Calculator", Icons.Default.AccountBalance, currentScreen == CalculatorScreen.FD, accent, textColor) { onNavigate(CalculatorScreen.FD) }
        DrawerItem("Age Calculator", Icons.Default.Cake, currentScreen == CalculatorScreen.Age, accent, textColor) { onNavigate(CalculatorScreen.Age) }
        DrawerItem("Unit Converter", Icons.Default.Straighten, currentScreen == CalculatorScreen.Converter, accent, textColor) { onNavigate(CalculatorScreen.Converter) }
        DrawerItem("GST Calculator", Icons.AutoMirrored.Filled.ReceiptLong, currentScreen == CalculatorScreen.GST, accent, textColor) { onNavigate(CalculatorScreen.GST) }
        DrawerItem("Fuel Calculator", Icons.Default.LocalGasStation, currentScreen == CalculatorScreen.Fuel, accent, textColor) { onNavigate(CalculatorScreen.Fuel) }
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFE4E7EB))
        // History is built inline instead of through DrawerItem so it can carry the count badge;
        // when selected, its label changes only in weight and keeps textColor rather than the
        // accent.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable { onNavigate(CalculatorScreen.History) }
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(Icons.Default.History, contentDescription = "History", modifier = Modifier.size(22.dp), tint = accent)
            Spacer(Modifier.width(14.dp))
            Text("History", color = textColor, fontSize = 16.sp,
                fontWeight = if (currentScreen == CalculatorScreen.History) FontWeight.SemiBold else FontWeight.Normal)
            // A weighted spacer takes all remaining row width, which pushes the badge to the right
            // edge.
            Spacer(Modifier.weight(1f))
            // Badge with the number of saved history entries
            if (historyCount > 0) { Box(modifier = Modifier.background(Color(0xFFF1F4F6), RoundedCornerShape(12.dp)).padding(horizontal = 8.dp, vertical = 2.dp), contentAlignment = Alignment.TopStart) { Text(text = "$historyCount", color = textColor.copy(alpha = 0.8f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold) } }
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFFE4E7EB))
        DrawerItem("Settings", Icons.Default.Settings, currentScreen == CalculatorScreen.Settings, accent, textColor) { onNavigate(CalculatorScreen.Settings) }
    }
}
@Composable
fun AppScaffold(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember has no keys here, so the store and view model are built on first composition and
    // reused; the view model receives this same store instance.
    val historyStore = remember { HistoryStore(context) }
    val viewModel = remember { CalculatorViewModel(historyStore) }
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // These MutableState holders are passed whole to the body rather than as values, so the body
    // and the drawer callback both read and write the same state.
    val currentScreen = remember { mutableStateOf(CalculatorScreen.Standard) }
    val showOverlay = remember { mutableStateOf(false) }

    // The badge shows nothing until the flow emits, because the count starts at 0 and the badge
    // only appears above 0.
    val historyCount = remember { mutableStateOf(0) }
    // The effect is keyed on the remembered store, so the collector starts once and is cancelled
    // when the scaffold leaves composition; a history list of 3 entries sets the count to 3.
    LaunchedEffect(historyStore) { historyStore.history.collect { historyCount.value = it.size } } // Update count when history changes
    // Dark theme uses the scheme's background and light theme uses its surface; the same colour
    // goes to the drawer sheet and to the body.
    val shellBg = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surface
    ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
        ModalDrawerSheet(drawerContainerColor = shellBg) {
            // Navigation closes the drawer first and only then switches the screen and hides the
            // overlay, so the new screen appears after the close animation. If the close is
            // cancelled, the screen does not change. History opens the history dialog over the
            // current screen instead.
            AppDrawerContent(
                currentScreen = currentScreen.value,
                onNavigate = { screen ->
                    coroutineScope.launch { drawerState.close(); if (screen == CalculatorScreen.History) showOverlay.value = true else { currentScreen.value = screen; showOverlay.value = false } }
                },
                historyCount = historyCount.value
            )
        }
    }) {
        // The body receives the same drawer state, coroutine scope and state holders as the drawer
        // content; AppScaffoldBody returns a composable function that is invoked at once.
        AppScaffoldBody(modifier, shellBg, currentScreen, coroutineScope, drawerState, historyStore, viewModel, showOverlay)()
    }
}
/** Java names it drawerItem (DrawerItemUpdater); the name also keeps Java clear of the Color mangling. */
@JvmName("drawerItem")
@Composable
fun DrawerItem(label: String, icon: ImageVector, selected: Boolean, accentColor: Color, textColor: Color, onClick: () -> Unit) {
    // clickable comes before padding, so the 10dp vertical padding lies inside the touch target
    // and the whole row width responds to taps.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Unselected icons stay in the accent colour at 80% alpha, while a selected row shows it
        // at full strength and also switches its label from textColor to the accent.
        Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = if (selected) accentColor else accentColor.copy(alpha = 0.8f))
        Spacer(Modifier.width(14.dp))
        Text(label, color = if (selected) accentColor else textColor, fontSize = 16.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}
