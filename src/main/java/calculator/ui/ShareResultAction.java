/*
 * Builds a plain-text summary of an FD (kind 0) or SIP (any other kind) calculation from Compose
 * state and opens the share chooser with it. The same six state fields mean different things per
 * kind. For FD, amountState and interestState hold the result Doubles, and the other four hold
 * principal text, tenure text, a TenureUnit and rate text. For SIP, the first three hold result
 * Doubles and the rest hold monthly, tenure and return text. Nothing is shared while any needed
 * result is null.
 */
package calculator.ui;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ShareResultAction implements kotlin.jvm.functions.Function0<Unit> {
    public final Context context;
    public final MutableState amountState;
    public final MutableState interestState;
    /**
     * Holds the principal input text for FD but the maturity result Double for SIP, so its cast
     * depends on kind.
     */
    public final MutableState principalOrMaturityState;
    /**
     * Holds the tenure text for FD and the monthly amount text for SIP.
     */
    public final MutableState tenureOrMonthlyState;
    /**
     * Holds a TenureUnit for FD and the tenure-in-years text for SIP.
     */
    public final MutableState unitOrTenureState;
    public final MutableState rateState;
    public final int kind;

    public ShareResultAction(Context context, MutableState amountState, MutableState interestState, MutableState principalOrMaturityState, MutableState tenureOrMonthlyState, MutableState unitOrTenureState, MutableState rateState, int kind) {
        this.kind = kind;
        this.context = context;
        this.amountState = amountState;
        this.interestState = interestState;
        this.principalOrMaturityState = principalOrMaturityState;
        this.tenureOrMonthlyState = tenureOrMonthlyState;
        this.unitOrTenureState = unitOrTenureState;
        this.rateState = rateState;
    }

    // Kind 0 shares an FD result, any other kind a SIP result.
    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Double fdMaturity = (Double) this.amountState.getValue();
                // If either FD result is null, invoke returns without sharing anything.
                if (fdMaturity != null) {
                    double fdMaturityAmount = fdMaturity.doubleValue();
                    Double fdInterest = (Double) this.interestState.getValue();
                    if (fdInterest != null) {
                        double fdInterestAmount = fdInterest.doubleValue();
                        StringBuilder fdBuilder = new StringBuilder("FD Calculation\n");
                        // Empty or unparseable principal text yields null, which is formatted as
                        // formatRupee(0.0).
                        Double principal = kotlin.text.StringsKt.toDoubleOrNull((String) this.principalOrMaturityState.getValue());
                        // For example, tenure text "5" gives "Tenure: 5 " plus the unit's label,
                        // and rate text "7.1" gives "Rate: 7.1%". A blank line separates the
                        // inputs from the results.
                        String fdText = fdBuilder.append("Principal: " + FdCalculatorScreenKt.formatRupee(principal != null ? principal.doubleValue() : 0.0))
                                .append('\n')
                                .append("Tenure: " + (String) this.tenureOrMonthlyState.getValue() + " " + ((TenureUnit) this.unitOrTenureState.getValue()).label)
                                .append('\n')
                                .append("Rate: " + (String) this.rateState.getValue() + "%")
                                .append("\n\n")
                                .append("Maturity Amount: " + FdCalculatorScreenKt.formatRupee(fdMaturityAmount))
                                .append('\n')
                                .append("Total Interest: " + FdCalculatorScreenKt.formatRupee(fdInterestAmount))
                                .append('\n')
                                .toString();
                        Intent fdIntent = new Intent("android.intent.action.SEND");
                        fdIntent.setType("text/plain");
                        fdIntent.putExtra("android.intent.extra.TEXT", fdText);
                        this.context.startActivity(Intent.createChooser(fdIntent, "Share FD result"));
                    }
                }
                return Unit.INSTANCE;
            default:
                Double sipInvested = (Double) this.amountState.getValue();
                // All three SIP results must be non-null, or nothing is shared.
                if (sipInvested != null) {
                    double sipInvestedAmount = sipInvested.doubleValue();
                    Double sipEstimatedReturn = (Double) this.interestState.getValue();
                    if (sipEstimatedReturn != null) {
                        double sipEstimatedReturnAmount = sipEstimatedReturn.doubleValue();
                        Double sipMaturity = (Double) this.principalOrMaturityState.getValue();
                        if (sipMaturity != null) {
                            double sipMaturityAmount = sipMaturity.doubleValue();
                            StringBuilder sipBuilder = new StringBuilder("SIP Calculation\n");
                            // As in the FD branch, unparseable monthly text is formatted as 0.0.
                            Double monthly = kotlin.text.StringsKt.toDoubleOrNull((String) this.tenureOrMonthlyState.getValue());
                            // Tenure is always labelled "years" here, whereas the FD branch uses
                            // the TenureUnit's label.
                            String sipText = sipBuilder.append("Monthly: " + SipCalculatorScreenKt.formatRupee(monthly != null ? monthly.doubleValue() : 0.0))
                                    .append('\n')
                                    .append("Tenure: " + (String) this.unitOrTenureState.getValue() + " years")
                                    .append('\n')
                                    .append("Expected Return: " + (String) this.rateState.getValue() + "%")
                                    .append("\n\n")
                                    .append("Total Invested: " + SipCalculatorScreenKt.formatRupee(sipInvestedAmount))
                                    .append('\n')
                                    .append("Estimated Return: " + SipCalculatorScreenKt.formatRupee(sipEstimatedReturnAmount))
                                    .append('\n')
                                    .append("Maturity Value: " + SipCalculatorScreenKt.formatRupee(sipMaturityAmount))
                                    .append('\n')
                                    .toString();
                            Intent sipIntent = new Intent("android.intent.action.SEND");
                            sipIntent.setType("text/plain");
                            sipIntent.putExtra("android.intent.extra.TEXT", sipText);
                            this.context.startActivity(Intent.createChooser(sipIntent, "Share SIP result"));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
