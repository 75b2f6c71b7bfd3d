/*
 * Computes a compound-interest or monthly-investment projection from text-field states, or clears
 * those fields, as a no-argument callback whose branch is fixed by kind. The calculation branches
 * parse the input strings and store results in the states passed as primary and secondary. They
 * return without writing anything on any unparseable or out-of-range value. The clearing branch
 * reads those same two slots as a focus manager and keyboard controller.
 */
package calculator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.pow

class CalculateOrClearAction private constructor(
    val kind: Int,
    val principalState: MutableState<Any?>,
    val periodState: MutableState<Any?>,
    val rateState: MutableState<Any?>,
    val modeState: MutableState<Any?>,
    val primary: Any?,
    val secondary: Any?,
) : () -> Unit {

    /**
     * Used for kinds 0 and 1, where primary and secondary must be the two result states. The casts
     * are unchecked, so a state holding another type fails only when invoke reads it.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        principalState: MutableState<*>,
        periodState: MutableState<*>,
        rateState: MutableState<*>,
        modeState: MutableState<*>,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        kind: Int,
    ) : this(kind, principalState as MutableState<Any?>, periodState as MutableState<Any?>, rateState as MutableState<Any?>, modeState as MutableState<Any?>, primary, secondary)

    // Clears the input fields (kind 2)
    @Suppress("UNCHECKED_CAST")
    constructor(
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        principalState: MutableState<*>,
        periodState: MutableState<*>,
        rateState: MutableState<*>,
        modeState: MutableState<*>,
    ) : this(2, principalState as MutableState<Any?>, periodState as MutableState<Any?>, rateState as MutableState<Any?>, modeState as MutableState<Any?>, focusManager, keyboardController)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Compound interest, compounded once per period
                val resultSavings = primary as MutableState<Any?>
                val resultReturns = secondary as MutableState<Any?>
                val amount = (principalState.value as String).toDoubleOrNull() ?: return
                // The period count is read from periodState and the percentage rate from rateState.
                var years = (periodState.value as String).toDoubleOrNull() ?: return
                val rate = (rateState.value as String).toDoubleOrNull() ?: return
                if (amount <= 0.0 || years <= 0.0 || rate < 0.0) return
                // The second period unit counts months
                if ((modeState.value as TenureUnit).ordinal == 1) {
                    years /= 12.0
                }
                val n = 1.0
                // Example: 1000 at 10 for 2 years gives 1000 × 1.1² = 1210, so returns are 210. In
                // month mode, a period of 24 becomes 2 years first.
                val maturity = amount * (1.0 + rate / 100.0 / n).pow(n * years)
                resultSavings.value = maturity
                resultReturns.value = maturity - amount
                return
            }
            1 -> {
                // Monthly investment growth; modeState receives the invested total
                val resultEmi = primary as MutableState<Any?>
                val resultTotal = secondary as MutableState<Any?>
                val amount = (principalState.value as String).toDoubleOrNull() ?: return
                // The period must be a whole number in this branch, so "1.5" stops the
                // calculation.
                val years = (periodState.value as String).toIntOrNull() ?: return
                val rate = (rateState.value as String).toDoubleOrNull() ?: return
                if (amount <= 0.0 || years <= 0 || rate < 0.0) return
                val months = years * 12
                val monthly = rate / 12.0
                val interest = monthly / 100.0
                // Grows a payment made at the start of each month, and with a zero rate it is just
                // the sum paid. Example: 1000 a month at 12% for 1 year gives interest 0.01 and
                // (1.01¹² − 1) × 1000 / 0.01 × 1.01 ≈ 12809.33.
                val emi = if (interest == 0.0) months * amount else ((1.0 + interest).pow(months) - 1.0) * amount / interest * (1.0 + interest)
                modeState.value = amount * months
                resultEmi.value = emi
                // Reads back the invested total stored two lines up, so the gain in the example is
                // 12809.33 − 12000 ≈ 809.33.
                resultTotal.value = emi - ((modeState.value as Double?) ?: 0.0)
                return
            }
            else -> {
                val focusManager = primary as FocusManager
                val keyboardController = secondary as SoftwareKeyboardController?
                principalState.value = TextFieldValue("")
                periodState.value = null
                rateState.value = null
                modeState.value = ""
                // Focus is cleared before the keyboard is hidden. When the controller is null,
                // only focus changes.
                focusManager.clearFocus()
                keyboardController?.hide()
                return
            }
        }
    }
}
