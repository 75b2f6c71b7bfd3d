/*
 * Works as a one-argument input callback that writes into a Compose state, with kind choosing how
 * the argument is cast and cleaned first. Digit kinds drop every non-digit character. Decimal
 * kinds keep digits and only the first dot. Kinds 16 and 17 ignore input containing more than one
 * dot. The remaining kinds store the argument as a String, Boolean, TenureUnit, FuelMode or
 * UnitDef, or store a measured width. The argument must match the cast for its kind, or the call
 * throws ClassCastException.
 */
package calculator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The target is cast to MutableState<Any?> without a runtime check, so each kind must be paired
 * with a state of the type that kind writes.
 */
@Suppress("UNCHECKED_CAST")
class ValueSetter(
    target: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    val target = target as MutableState<Any?>
    override fun invoke(p0: Any?) {
        when (kind) {
            // Kinds 0, 1, 4, 5, 20 and 21 keep digits only: "1,2a3" becomes "123", and input with
            // no digits stores an empty string.
            0 -> target.value = (p0 as String).filter { it.isDigit() }
            1 -> target.value = (p0 as String).filter { it.isDigit() }
            2 -> target.value = p0 as TenureUnit
            3 -> {
                // Kinds 3, 7 and 22 keep the first dot and remove later ones. For "1.2.3a",
                // filtering gives "1.2.3" and dotIndex is 1, so the result is "1." plus "23",
                // which is "1.23".
                val filtered = (p0 as String).filter { it.isDigit() || it == '.' }
                val dotIndex = filtered.indexOf('.')
                target.value = if (dotIndex != -1) {
                    filtered.substring(0, dotIndex + 1) +
                        filtered.substring(dotIndex + 1).replace(".", "")
                } else {
                    filtered
                }
            }
            4 -> target.value = (p0 as String).filter { it.isDigit() }
            5 -> target.value = (p0 as String).filter { it.isDigit() }
            6 -> target.value = p0 as TenureUnit
            7 -> {
                val filtered = (p0 as String).filter { it.isDigit() || it == '.' }
                val dotIndex = filtered.indexOf('.')
                target.value = if (dotIndex != -1) {
                    filtered.substring(0, dotIndex + 1) +
                        filtered.substring(dotIndex + 1).replace(".", "")
                } else {
                    filtered
                }
            }
            8 -> target.value = p0 as FuelMode
            9 -> target.value = p0 as String
            10 -> target.value = p0 as String
            11 -> target.value = p0 as String
            12 -> target.value = p0 as String
            13 -> target.value = p0 as String
            14 -> target.value = p0 as String
            15 -> target.value = p0 as String
            16 -> {
                val text = p0 as String
                // Input with two or more dots is dropped whole, and the state keeps its previous
                // text. Otherwise this kind keeps commas, while kind 17 removes them.
                if (text.count { it == '.' } > 1) return
                target.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }
            17 -> {
                val text = p0 as String
                if (text.count { it == '.' } > 1) return
                target.value = text.filter { it.isDigit() || it == '.' }
            }
            18 -> target.value = p0 as String
            19 -> target.value = p0 as String
            20 -> target.value = (p0 as String).filter { it.isDigit() }
            21 -> target.value = (p0 as String).filter { it.isDigit() }
            22 -> {
                val filtered = (p0 as String).filter { it.isDigit() || it == '.' }
                val dotIndex = filtered.indexOf('.')
                target.value = if (dotIndex != -1) {
                    filtered.substring(0, dotIndex + 1) +
                        filtered.substring(dotIndex + 1).replace(".", "")
                } else {
                    filtered
                }
            }
            // Kind 23 ignores the argument and always writes false.
            23 -> target.value = false
            24 -> target.value = p0 as Boolean
            25 -> target.value = p0 as Boolean
            // Stores the laid-out width, which is in pixels, as a Float.
            26 -> target.value = ((p0 as LayoutCoordinates).size.width).toFloat()
            // Kind 27 and every kind not matched above, including negative ones, store a UnitDef.
            27 -> target.value = p0 as UnitDef
            else -> target.value = p0 as UnitDef
        }
    }
}
