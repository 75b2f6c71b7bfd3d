/*
 * Immutable value of one schedule row: an int month plus three doubles, for principal paid,
 * interest paid and balance. Equality, hashing and text form all compare or print those four
 * fields.
 */
package calculator.ui;

public final class AmortizationRow {
    public final double balance;
    public final double interestPaid;
    public final int month;
    public final double principalPaid;

    /**
     * The arguments arrive as month, principal, interest and balance, which is not the order the
     * fields are declared in, so callers must follow this order.
     */
    public AmortizationRow(int month, double principalPaid, double interestPaid, double balance) {
        this.month = month;
        this.principalPaid = principalPaid;
        this.interestPaid = interestPaid;
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmortizationRow)) {
            return false;
        }
        AmortizationRow amortizationRow = (AmortizationRow) other;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different. That keeps
        // equals in line with Double.hashCode below.
        return this.month == amortizationRow.month && Double.compare(this.principalPaid, amortizationRow.principalPaid) == 0 && Double.compare(this.interestPaid, amortizationRow.interestPaid) == 0 && Double.compare(this.balance, amortizationRow.balance) == 0;
    }

    @Override
    public final int hashCode() {
        // The four fields are folded with multiplier 31 in the same order that equals checks them.
        // Changing one method without the other breaks hash-based collections.
        return (((((Integer.hashCode(this.month) * 31) + Double.hashCode(this.principalPaid)) * 31) + Double.hashCode(this.interestPaid)) * 31) + Double.hashCode(this.balance);
    }

    @Override
    public final String toString() {
        return "AmortRow(month=" + this.month + ", principalPaid=" + this.principalPaid + ", interestPaid=" + this.interestPaid + ", balance=" + this.balance + ")";
    }
}
