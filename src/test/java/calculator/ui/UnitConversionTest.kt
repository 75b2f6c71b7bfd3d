/*
 * Checks the unit tables and the converter's state handlers without building any UI. Numeric cases
 * convert through each category's base unit, while the handler tests hand plain Compose states to
 * the handler objects, invoke them and read back what they wrote.
 */
package calculator.ui

import androidx.compose.runtime.mutableStateOf
import calculator.ui.UnitCategory.Length
import calculator.ui.UnitCategory.Temperature
import calculator.ui.UnitCategory.Weight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitConversionTest {
    /**
     * Maps the source value to the base unit and from there to the target, so any pair works; a
     * label missing from the category makes first throw.
     */
    private fun convert(category: UnitCategory, from: String, to: String, value: Double): Double {
        val units = unitsFor(category)
        return units.first { it.label == to }.fromBase(units.first { it.label == from }.toBase(value))
    }

    @Test
    fun lengthUnits() {
        assertEquals(1609.344, convert(Length, "Mile", "Metre", 1.0), 1e-9)
        // One metre is about 6.2e-4 miles, so the tolerance must sit far below that value to test
        // its digits.
        assertEquals(6.213711922373339E-4, convert(Length, "Metre", "Mile", 1.0), 1e-18)
        assertEquals(63360.0, convert(Length, "Mile", "Inch", 1.0), 1e-9)
        assertEquals(0.0254, convert(Length, "Inch", "Metre", 1.0), 1e-12)
    }

    @Test
    fun weightUnits() {
        assertEquals(0.45359237, convert(Weight, "Pound", "Kilogram", 1.0), 1e-12)
        assertEquals(16.0, convert(Weight, "Pound", "Ounce", 1.0), 1e-9)
        assertEquals(35.27396194958041, convert(Weight, "Kilogram", "Ounce", 1.0), 1e-9)
    }

    @Test
    fun temperatureUnits() {
        assertEquals(212.0, convert(Temperature, "Celsius", "Fahrenheit", 100.0), 1e-9)
        // Temperature is an offset scale, not a plain factor: −40 is where Celsius and Fahrenheit
        // agree, and 98.6 °F gives (98.6 − 32) × 5/9 = 37 °C.
        assertEquals(-40.0, convert(Temperature, "Celsius", "Fahrenheit", -40.0), 1e-9)
        assertEquals(0.0, convert(Temperature, "Fahrenheit", "Celsius", 32.0), 1e-9)
        assertEquals(37.0, convert(Temperature, "Fahrenheit", "Celsius", 98.6), 1e-9)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun categoryChangePicksTheFirstTwoUnitsAndClearsTheValue() {
        val category = mutableStateOf<Any?>(Length)
        // Starts from units other than the first two, so the test can see the handler replace
        // them.
        val from = mutableStateOf<Any?>(unitsFor(Length)[2])
        val to = mutableStateOf<Any?>(unitsFor(Length)[0])
        val input = mutableStateOf<Any?>("12")
        ScreenActionHandler(category, from, to, input)(Temperature)
        assertEquals(Temperature, category.value)
        assertEquals("Celsius", (from.value as UnitDef).label)
        assertEquals("Fahrenheit", (to.value as UnitDef).label)
        assertEquals("", input.value)
    }

    @Test
    fun inputFilterKeepsANumberAndAMinusOnlyForTemperature() {
        val category = mutableStateOf(Length)
        val input = mutableStateOf("")
        val filter = MultiCallback(1, category, input)
        fun typed(text: String): String { filter(text); return input.value }
        // Letters are dropped and only the first decimal point stays, so "1a2.3.4" becomes
        // "12.34".
        assertEquals("12.34", typed("1a2.3.4"))
        assertEquals("5", typed("-5"))
        category.value = Temperature
        // For Temperature a minus survives only in first place: "-4-0" keeps the leading one,
        // "--5" keeps one, and "5-3" loses its inner one.
        assertEquals("-40", typed("-4-0"))
        assertEquals("-5", typed("--5"))
        assertEquals("53", typed("5-3"))
    }

    @Test
    fun swapExchangesTheUnitsAndTakesTheResultAsValue() {
        val (metre, mile) = unitsFor(Length)
        val swapping = mutableStateOf(false)
        val from = mutableStateOf(metre)
        val to = mutableStateOf(mile)
        val input = mutableStateOf("1")
        // Each call exchanges the units and writes the result back as text: 212.0 loses its ".0",
        // a small value keeps its exponent form, and zero leaves the field empty.
        fun swap(result: Double): String {
            SwapUnitsAction(result, swapping, from, to, input)()
            return input.value
        }
        assertEquals("1609.344", swap(1609.344))
        assertEquals(mile, from.value)
        assertEquals(metre, to.value)
        assertEquals(true, swapping.value)
        assertEquals("212", swap(212.0))
        assertEquals("6.213711922373339E-4", swap(6.213711922373339E-4))
        assertEquals("", swap(0.0))
        // Four swaps bring the pair back to metre to mile.
        assertEquals(metre, from.value)
    }
}
