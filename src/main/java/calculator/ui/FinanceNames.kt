package calculator.ui

/** The EMI screen's schedule row (month, principal part, interest part, balance) is the Java AmortizationRow. */
typealias RowItem = AmortizationRow
