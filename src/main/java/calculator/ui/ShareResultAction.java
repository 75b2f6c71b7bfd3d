package calculator.ui;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Builds a plain-text summary of an FD or SIP result and opens the share sheet. Each state slot
 * holds a different value depending on kind.
 */
public final class ShareResultAction implements kotlin.jvm.functions.Function0<Unit> {
    public final Context context;
    public final MutableState amountState;
    public final MutableState interestState;
    public final MutableState principalOrMaturityState;
    public final MutableState tenureOrMonthlyState;
    public final MutableState unitOrTenureState;
    public final MutableState rateState;
    public final int kind;

    /**
     * For kind 0, unitOrTenureState must hold a TenureUnit. For any other kind it must hold a
     * String.
     */
    public ShareResultAction(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.kind = i;
        this.context = context;
        this.amountState = mutableState;
        this.interestState = mutableState2;
        this.principalOrMaturityState = mutableState3;
        this.tenureOrMonthlyState = mutableState4;
        this.unitOrTenureState = mutableState5;
        this.rateState = mutableState6;
    }

    // Kind 0 shares an FD result, any other kind a SIP result.
    @Override
    public final Unit invoke() {
        Intent createChooser;
        switch (this.kind) {
            case 0:
                Double d = (Double) this.amountState.getValue();
                // Nothing is shared until both maturity amount and interest exist. If either is
                // null, the method returns without doing anything.
                if (d != null) {
                    double doubleValue = d.doubleValue();
                    Double d2 = (Double) this.interestState.getValue();
                    if (d2 != null) {
                        double doubleValue2 = d2.doubleValue();
                        StringBuilder append = new StringBuilder("FD Calculation\n");
                        // A null principal is shown as formatRupee(0.0) rather than stopping the
                        // share.
                        Double principal = kotlin.text.StringsKt.toDoubleOrNull((String) this.principalOrMaturityState.getValue());
                        // Tenure and rate are echoed as typed, for example "Rate: 7.5%". Money
                        // values go through formatRupee.
                        String string = append.append("Principal: " + FdCalculatorScreenKt.formatRupee(principal != null ? principal.doubleValue() : 0.0))
                                .append('\n')
                                .append("Tenure: " + (String) this.tenureOrMonthlyState.getValue() + " " + ((TenureUnit) this.unitOrTenureState.getValue()).label)
                                .append('\n')
                                .append("Rate: " + (String) this.rateState.getValue() + "%")
                                .append("\n\n")
                                .append("Maturity Amount: " + FdCalculatorScreenKt.formatRupee(doubleValue))
                                .append('\n')
                                .append("Total Interest: " + FdCalculatorScreenKt.formatRupee(doubleValue2))
                                .append('\n')
                                .toString();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", string);
                        // The chooser asks for a target each time instead of using a remembered
                        // default app.
                        createChooser = Intent.createChooser(intent, "Share FD result");
                        this.context.startActivity(createChooser);
                    }
                }
                return Unit.INSTANCE;
            default:
                Double d3 = (Double) this.amountState.getValue();
                if (d3 != null) {
                    double doubleValue3 = d3.doubleValue();
                    Double d4 = (Double) this.interestState.getValue();
                    if (d4 != null) {
                        double doubleValue4 = d4.doubleValue();
                        // SIP needs invested, return and maturity all non-null. In this kind
                        // principalOrMaturityState holds a Double, not text.
                        Double d5 = (Double) this.principalOrMaturityState.getValue();
                        if (d5 != null) {
                            double doubleValue5 = d5.doubleValue();
                            StringBuilder append2 = new StringBuilder("SIP Calculation\n");
                            Double monthly = kotlin.text.StringsKt.toDoubleOrNull((String) this.tenureOrMonthlyState.getValue());
                            // Tenure is always labelled in years. unitOrTenureState holds the
                            // typed text in this kind.
                            String string2 = append2.append("Monthly: " + SipCalculatorScreenKt.formatRupee(monthly != null ? monthly.doubleValue() : 0.0))
                                    .append('\n')
                                    .append("Tenure: " + (String) this.unitOrTenureState.getValue() + " years")
                                    .append('\n')
                                    .append("Expected Return: " + (String) this.rateState.getValue() + "%")
                                    .append("\n\n")
                                    .append("Total Invested: " + SipCalculatorScreenKt.formatRupee(doubleValue3))
                                    .append('\n')
                                    .append("Estimated Return: " + SipCalculatorScreenKt.formatRupee(doubleValue4))
                                    .append('\n')
                                    .append("Maturity Value: " + SipCalculatorScreenKt.formatRupee(doubleValue5))
                                    .append('\n')
                                    .toString();
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("text/plain");
                            intent2.putExtra("android.intent.extra.TEXT", string2);
                            createChooser = Intent.createChooser(intent2, "Share SIP result");
                            this.context.startActivity(createChooser);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
