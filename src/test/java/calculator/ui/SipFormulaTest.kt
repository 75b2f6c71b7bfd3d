package calculator.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SIP rule: ClearFieldsAction kind 1 (future value, invested, gain) and the routed screen's sipReturn. */
class SipFormulaTest {
    private fun sip(monthly: String, years: String, rate: String): Triple<Double?, Double?, Double?> {
        val invested = mutableStateOf<Double?>(null)
        val maturity = mutableStateOf<Double?>(null)
        val gain = mutableStateOf<Double?>(null)
        ClearFieldsAction(mutableStateOf(monthly), mutableStateOf(years), mutableStateOf(rate), invested, maturity, gain, 1).invoke()
        return Triple(invested.value, maturity.value, gain.value)
    }

    @Test
    fun oneYearAtTwelvePercent() {
        val (invested, maturity, gain) = sip("1000", "1", "12")
        assertEquals(12000.0, invested!!, 1e-9)
        assertEquals(12809.33, maturity!!, 0.005)
        assertEquals(gain!!, 1000.0.sipReturn(12.0, 1.0), 1e-6)
        assertEquals(561695.38, 5000.0.sipReturn(12.0, 10.0), 0.005)
    }

    @Test
    fun zeroRateReturnsNothing() {
        val (invested, maturity, gain) = sip("5000", "10", "0")
        assertEquals(listOf(600000.0, 600000.0, 0.0), listOf(invested, maturity, gain))
        assertEquals(0.0, 5000.0.sipReturn(0.0, 10.0), 0.0)
    }
}
