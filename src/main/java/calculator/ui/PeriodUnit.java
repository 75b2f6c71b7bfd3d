package calculator.ui;

/**
 * Declaration order fixes ordinal(): YEARS is 0, MONTHS is 1.
 */
public enum PeriodUnit {
    YEARS,
    MONTHS
}
