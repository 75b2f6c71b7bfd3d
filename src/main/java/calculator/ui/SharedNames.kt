package calculator.ui

// Names that callers use for classes the app already declares.

/** The screen enum, written as AppScreen in the scaffold and drawer. */
typealias AppScreen = CalculatorScreen

