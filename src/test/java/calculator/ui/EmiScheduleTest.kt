package calculator.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The EMI and schedule rules of CalculatorActionHandler kind 0 (EMI Calculate). */
class EmiScheduleTest {
    private val emi = mutableStateOf<Double?>(null)
    private val total = mutableStateOf<Double?>(null)
    private val interest = mutableStateOf<Double?>(null)
    private val schedule = mutableStateOf<List<AmortizationRow>>(emptyList())

    private fun calculate(amount: String, tenure: String, unit: TenureUnit, rate: String) =
        CalculatorActionHandler(
            mutableStateOf(amount), mutableStateOf(unit), mutableStateOf(tenure), mutableStateOf(rate),
            emi, total, interest, schedule
        ).invoke()

    @Test
    fun yearsAndMonthsGiveTheSameScheduleEndingAtZero() {
        calculate("100000", "1", TenureUnit.YEARS, "12")
        assertEquals(8884.88, emi.value!!, 0.005)
        assertEquals(106618.55, total.value!!, 0.005)
        assertEquals(6618.55, interest.value!!, 0.005)
        val byYears = schedule.value
        assertEquals(12, byYears.size)
        assertEquals(1000.0, byYears[0].interestPaid, 1e-9)
        assertEquals(0.0, byYears.last().balance, 0.005)
        calculate("100000", "12", TenureUnit.MONTHS, "12")
        assertEquals(byYears, schedule.value)
    }

    @Test
    fun zeroRateSplitsEvenlyAndBadInputKeepsTheLastResult() {
        calculate("1200", "12", TenureUnit.MONTHS, "0")
        assertEquals(100.0, emi.value!!, 1e-9)
        assertEquals(0.0, interest.value!!, 1e-9)
        assertEquals(listOf(1100.0, 0.0), listOf(schedule.value[0].balance, schedule.value[11].balance))
        calculate("0", "12", TenureUnit.MONTHS, "5")
        calculate("1200", "x", TenureUnit.YEARS, "5")
        assertEquals(100.0, emi.value!!, 1e-9)
    }
}
