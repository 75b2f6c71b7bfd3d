package calculator.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * The units of a category. Each converts to and from the category's base unit (metre, kilogram,
 * degree Celsius); the first two are the "From" and "To" units a newly picked category starts with.
 */
@Suppress("UNCHECKED_CAST")
fun unitsFor(category: UnitCategory): List<UnitDef> = when (category) {
    UnitCategory.Length -> listOf(
        UnitDef("Metre", "m", { it }, { it }),
        UnitDef("Mile", "mi", MultiplyDivideOp(1609.344, 0) as (Double) -> Double, ConversionAdFunction(0) as (Double) -> Double),
        UnitDef("Inch", "in", ConversionAdFunction(3) as (Double) -> Double, MultiplyDivideOp(0.0254, 1) as (Double) -> Double),
    )
    UnitCategory.Weight -> listOf(
        UnitDef("Kilogram", "kg", { it }, { it }),
        UnitDef("Pound", "lb", ConversionAdFunction(4) as (Double) -> Double, ConversionAdFunction(5) as (Double) -> Double),
        UnitDef("Ounce", "oz", ConversionAdFunction(1) as (Double) -> Double, ConversionAdFunction(2) as (Double) -> Double),
    )
    UnitCategory.Temperature -> listOf(
        UnitDef("Celsius", "°C", { it }, { it }),
        UnitDef("Fahrenheit", "°F", { (it - 32.0) * 5.0 / 9.0 }, { it * 9.0 / 5.0 + 32.0 }),
    )
}

/**
 * The unit converter: category, the "From" card with the typed value, the swap button and the "To"
 * card with the converted value and its copy button. [onBack] is not used by the screen itself.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UnitConverterScreen(modifier: Modifier, onBack: (() -> Unit)?) {
    val category = remember { StateFactory(15)() as MutableState<UnitCategory> }
    // A new category gives a new unit list; ScreenActionHandler has already set both units from it.
    val units = remember(category.value) { mutableStateOf(unitsFor(category.value)) }
    val fromUnit = remember { mutableStateOf(units.value[0]) }
    val toUnit = remember { mutableStateOf(units.value[1]) }
    val input = remember { mutableStateOf("") }
    val swapping = remember { mutableStateOf(false) }
    // SwapUnitsAction sets swapping; the icon turns half a turn and back.
    val rotation = animateFloatAsState(
        targetValue = if (swapping.value) 180f else 0f,
        finishedListener = { swapping.value = false },
        label = "swap"
    )
    // An empty or unfinished value ("", "-", ".") converts nothing and shows an empty result.
    val converted = input.value.toDoubleOrNull()?.let { toUnit.value.fromBase(fromUnit.value.toBase(it)) } ?: 0.0
    val onCategory = remember {
        ScreenActionHandler(
            category as MutableState<Any?>,
            fromUnit as MutableState<Any?>,
            toUnit as MutableState<Any?>,
            input as MutableState<Any?>
        )
    }
    val onInput = remember { MultiCallback(1, category, input) }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        CategoryDropdown(Modifier.fillMaxWidth(), category.value, UnitCategory.entries, { onCategory(it) })
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            UnitConverterCardContent(fromUnit, input, input, units, { onInput(it) })
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            val swap = remember(converted) { SwapUnitsAction(converted, swapping, fromUnit, toUnit, input) }
            IconButton(onClick = { swap.invoke() }) {
                SwapIconRotated(rotation).invoke(currentComposer, 0)
            }
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) {
            with(UnitConverterResultCard(toUnit, units, converted)) { invoke() }
        }
    }
}

/** Read-only field with the selected category; its menu lists [categories]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryDropdown(
    modifier: Modifier,
    category: UnitCategory,
    categories: List<UnitCategory>,
    onSelect: (UnitCategory) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = remember { ValueSetter(expanded, 24) },
        modifier = modifier
    ) {
        CategoryDropdownContent(category, expanded, categories, onSelect)(this)
    }
}

/** Read-only field with the [selected] unit under [label]; its menu lists [units]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnitDropdown(
    modifier: Modifier,
    label: String,
    selected: UnitDef,
    units: List<UnitDef>,
    onSelect: (UnitDef) -> Unit,
    colors: TextFieldColors
) {
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = remember { ValueSetter(expanded, 25) },
        modifier = modifier
    ) {
        with(UnitDropdownContent(selected, colors, label, expanded, units, onSelect)) { invoke() }
    }
}

/**
 * One line of text whose size shrinks with its length to fit the width it is given, between 16 sp
 * and the size of [style] (AutoSizeEffect works the size out once the width is measured).
 */
@JvmName("AutoFitNumber")
@Composable
fun AutoFitNumber(value: String, modifier: Modifier, style: TextStyle, color: Color) {
    val width = remember { mutableStateOf(0f) }
    val fontSize = remember { mutableStateOf(style.fontSize.value) }
    LaunchedEffect(
        value,
        width.value,
        block = AutoSizeEffect(value, 16f, style.fontSize.value, width, fontSize, null) as suspend CoroutineScope.() -> Unit
    )
    Text(
        text = value,
        modifier = modifier.onGloballyPositioned(ValueSetter(width, 26)),
        style = style.copy(fontSize = fontSize.value.sp),
        color = color,
        maxLines = 1,
        softWrap = false
    )
}

/**
 * A number as the converter shows it: zero as an empty text, scientific notation as it is, any
 * other value without trailing zeros (1609.344, 212, 0.45359237).
 */
fun formatValue(value: Double): String {
    if (value == 0.0) return ""
    val text = value.toString()
    if (text.indexOf('E') >= 0) return text
    return text.trimEnd('0').trimEnd('.')
}
