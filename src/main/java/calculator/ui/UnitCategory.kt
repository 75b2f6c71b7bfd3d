package calculator.ui

/**
 * The converter's categories; [text] is the name the category dropdown shows. Length is the one
 * selected first (StateFactory kind 15), Temperature the one that accepts a minus sign
 * (MultiCallback kind 1), and the factors in ConversionAdFunction name the units of Length and
 * Weight.
 */
enum class UnitCategory(val text: String) {
    Length("Length"),
    Weight("Weight"),
    Temperature("Temperature"),
}
