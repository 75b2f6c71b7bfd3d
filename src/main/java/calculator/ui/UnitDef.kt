package calculator.ui

/**
 * Describes a unit together with its conversions to and from a shared base value.
 */
data class UnitDef(
    val label: String,
    val symbol: String,
    val toBase: (Double) -> Double,
    val fromBase: (Double) -> Double
)
