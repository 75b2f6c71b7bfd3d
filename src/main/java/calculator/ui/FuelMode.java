/*
 * Enum with two constants, Trip and Monthly, in that ordinal order.
 */
package calculator.ui;

public enum FuelMode {
    Trip,
    Monthly;
}
