package calculator.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** ClearFieldsAction kind 0 (the other FD generation's yearly compounding) for years and months. */
class FdCompoundRuleTest {
    private val maturity = mutableStateOf<Double?>(null)
    private val returns = mutableStateOf<Double?>(null)

    private fun grow(amount: String, period: String, rate: String, unit: PeriodUnit2) =
        ClearFieldsAction(mutableStateOf(amount), mutableStateOf(period), mutableStateOf(rate), mutableStateOf(unit), maturity, returns, 0).invoke()

    @Test
    fun yearsAndMonths() {
        grow("1000", "2", "10", PeriodUnit2.YEARS)
        assertEquals(1210.0, maturity.value!!, 1e-9)
        assertEquals(210.0, returns.value!!, 1e-9)
        grow("1000", "6", "10", PeriodUnit2.MONTHS)
        assertEquals(1048.81, maturity.value!!, 0.005)
    }

    @Test
    fun nonPositiveAmountLeavesNoResult() {
        grow("0", "2", "10", PeriodUnit2.YEARS)
        assertNull(maturity.value)
    }
}
