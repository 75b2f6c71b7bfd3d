/*
 * Builds a Compose fuel cost screen with two modes, Trip and Monthly, picked through a tab row
 * that writes the shared mode state. Each mode keeps its text field values and a Double result in
 * remembered states, and its Calculate button uses as its click callback a handler object built
 * from those state holders, while a result card shows the result state. A history list kept in a
 * snapshot state list is filled from preferences when the screen first composes and is handed to
 * both handlers and to the history dialog. The dialog shows while showHistory is true, and opening
 * and dismissing it both go through SetStateAction on that flag.
 */
package calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Index 0 is the position of FuelMode.Trip in the tabs list built by FuelModeTabs, which is also
 * the mode the screen starts in.
 */
val defaultTabIndex = 0

/**
 * Shared by both Calculate buttons as their fill and by the History button as its text colour, so
 * changing it restyles all three.
 */
val accentColor = Color(0xFF00C896)

@Composable
fun FuelCalculatorScreen(modifier: Modifier) {
    val context = LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    // The mode and every field state are declared here, outside the mode branches, so switching
    // tabs hides the other mode's fields but keeps what was typed in them.
    val mode = remember { mutableStateOf(FuelMode.Trip) }
    val showHistory = remember { mutableStateOf(false) }
    // A snapshot state list, so adding or removing entries recomposes whatever reads it, including
    // the dialog content; the same list object is passed to the handlers and to the dialog.
    val history = remember { mutableStateListOf<String>() }

    // Keyed on context, so the load runs once when the screen enters composition and runs again
    // only if the context instance changes.
    LaunchedEffect(context) {
        loadHistoryFromPrefs(history, context)
    }

    // Trip Mode values
    val tripDistance = remember { mutableStateOf("") }
    val tripFuelPrice = remember { mutableStateOf("") }
    val tripConsumption = remember { mutableStateOf("") }
    // Starts at 0.0, so the result card shows zero until something writes a new value into this
    // state.
    val tripResult = remember { mutableStateOf(0.0) }

    // Monthly Mode values
    val monthlyDistance = remember { mutableStateOf("") }
    // monthlyDays is the only field with a default value. It matches its placeholder, and all other
    // fields start empty.
    val monthlyDays = remember { mutableStateOf("30") }
    val monthlyMileage = remember { mutableStateOf("") }
    val monthlyFuelPrice = remember { mutableStateOf("") }
    val monthlyResult = remember { mutableStateOf(0.0) }

    // The padding comes after verticalScroll, so it is applied inside the scrolling content and
    // scrolls along with the fields instead of staying fixed at the edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Mode tabs
        FuelModeTabs(mode.value) { mode.value = it }

        Spacer(Modifier.height(16.dp))

        // Only the selected mode's fields and button are composed; the other branch leaves
        // composition, along with anything it remembered.
        if (mode.value == FuelMode.Trip) {
            OutlinedTextField(
                value = tripDistance.value,
                onValueChange = { tripDistance.value = it },
                label = { Text("Total Distance (km)") },
                placeholder = { Text("e.g., 120") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = tripFuelPrice.value,
                onValueChange = { tripFuelPrice.value = it },
                label = { Text("Fuel Price (per litre)") },
                placeholder = { Text("e.g., 1.59") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = tripConsumption.value,
                onValueChange = { tripConsumption.value = it },
                label = { Text("Fuel Consumption (km/L)") },
                placeholder = { Text("e.g., 12") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(20.dp))

            // The handler reads distance, mileage and price from its 4th, 5th and 6th slots.
            // This is remembered inside the branch, so it is rebuilt each time the Trip tab comes
            // back into view. The keys list only controller and context. The field states are
            // passed as holders rather than values, so editing the text does not rebuild the
            // handler.
            val calcAction = remember(controller, context) {
                // The casts change only the static type and copy nothing, so the handler holds the
                // same state objects the text fields read and write.
                ActionHandler(
                    keyboard = controller,
                    focusOrHistory = history,
                    secondsOrContext = context,
                    inputOrDistance = tripDistance as MutableState<Any?>,
                    resultOrMileage = tripConsumption as MutableState<Any?>,
                    errorOrPrice = tripFuelPrice as MutableState<Any?>,
                    todayOrCost = tripResult as MutableState<Any?>
                )
            }
            // The handler object is passed straight as onClick, so it is run as a no-argument
            // function on each press rather than being wrapped in a lambda.
            Button(
                onClick = calcAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                Text("Calculate Cost", fontWeight = FontWeight.SemiBold)
            }

            Spacer(Modifier.height(20.dp))

            // Reads tripResult.value during composition, so any write to that state redraws the
            // card with the new number.
            FuelResultCard("Estimated Fuel Cost", tripResult.value)
        } else {
            OutlinedTextField(
                value = monthlyDistance.value,
                onValueChange = { monthlyDistance.value = it },
                label = { Text("Daily distance (km)") },
                placeholder = { Text("e.g., 100000") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = monthlyDays.value,
                onValueChange = { monthlyDays.value = it },
                label = { Text("Days in month") },
                placeholder = { Text("e.g., 30") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = monthlyMileage.value,
                onValueChange = { monthlyMileage.value = it },
                label = { Text("Mileage (km/L)") },
                placeholder = { Text("e.g., 5.5") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = monthlyFuelPrice.value,
                onValueChange = { monthlyFuelPrice.value = it },
                label = { Text("Fuel price (per litre)") },
                placeholder = { Text("e.g., 10000") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(20.dp))

            // After the named context argument the rest are positional, so their order, distance,
            // days, mileage, price and then result, must match the constructor's parameter order;
            // like the Trip handler, it is rebuilt whenever this branch comes back into view.
            val calcAction = remember(controller, context) {
                CalculatorActionHandler(
                    controller,
                    history,
                    context = context,
                    monthlyDistance,
                    monthlyDays,
                    monthlyMileage,
                    monthlyFuelPrice,
                    monthlyResult
                )
            }
            Button(
                onClick = calcAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                Text("Calculate Cost", fontWeight = FontWeight.SemiBold)
            }

            Spacer(Modifier.height(20.dp))

            // Reads monthlyResult, which stays separate from tripResult, so each tab keeps its own
            // last figure.
            FuelResultCard("Estimated Monthly Cost", monthlyResult.value)
        }

        // History Button - aligned to end
        val historyButtonColors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = accentColor)
        // Read once per composition from ButtonDefaults and reused for the History button, giving
        // a filled button an outlined look.
        val outlinedButtonBorder = ButtonDefaults.outlinedButtonBorder
        // Remembered with no keys, so one action object is reused for the whole life of the
        // screen; it gets the same showHistory state as the dismiss action but a different number.
        val openHistoryAction = remember { SetStateAction(showHistory, 10) }
        Button(
            onClick = openHistoryAction,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 4.dp),
            colors = historyButtonColors,
            border = outlinedButtonBorder
        ) {
            Text("History")
        }

        // The dialog exists only while the flag is true; clearing it removes the dialog along with
        // the dismiss action remembered inside this block.
        if (showHistory.value) {
            val dismissAction = remember { SetStateAction(showHistory, 11) }
            // FuelHistoryContent returns a composable function that the text slot calls at once;
            // the confirm slot gets showHistory as well as the list and context.
            AlertDialog(
                onDismissRequest = dismissAction,
                confirmButton = {
                    FuelActionsContent(context, history, showHistory)
                },
                title = { Text("History") },
                text = {
                    FuelHistoryContent(history, context)()
                },
                modifier = Modifier.heightIn(max = 500.dp)
            )
        }
    }
}

@Composable
fun FuelModeTabs(selected: FuelMode, onSelect: (FuelMode) -> Unit) {
    // The order of this list sets the tab order handed to FuelTabsContent, and Trip at index 0
    // lines up with defaultTabIndex.
    val tabs: List<FuelMode> = listOf(FuelMode.Trip, FuelMode.Monthly)
    // Maps each mode to its tab label; a mode missing here would have no label for FuelTabsContent
    // to look up.
    val labels = mapOf(
        Pair(FuelMode.Trip, "Trip Cost"),
        Pair(FuelMode.Monthly, "Monthly Cost"),
    )
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
        modifier = Modifier.fillMaxWidth()
    ) {
        // onSelect is passed through unchanged, so a tab pick in FuelTabsContent writes the
        // screen's mode state directly.
        FuelTabsContent(tabs, selected, onSelect, labels)
    }
}

@Composable
fun FuelResultCard(title: String, value: Double) {
    // The minimum height keeps the card at least 120dp tall even when its content is shorter, so
    // the layout below does not jump when the value changes.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFFE8FBF1),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp)
    ) {
        FuelResultCardContent(title, value)
    }
}
