package calculator.ui

import org.junit.Assert.assertEquals
import org.junit.Test

/** The SIP screen's estimated return: future value of the monthly instalments less the amount invested. */
class SipFormulaTest {
    @Test
    fun oneYearAndTenYearsAtTwelvePercent() {
        // 1000 a month for a year grows to 12,809.33 against 12,000 invested.
        assertEquals(809.33, 1000.0.sipReturn(12.0, 1.0), 0.005)
        assertEquals(561695.38, 5000.0.sipReturn(12.0, 10.0), 0.005)
    }

    @Test
    fun zeroRateReturnsNothing() {
        assertEquals(0.0, 5000.0.sipReturn(0.0, 10.0), 0.0)
    }
}
