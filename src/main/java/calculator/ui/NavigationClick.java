/*
 * Click handler that hands a fixed value to onSelect, chosen by the int action code. One class
 * backs many navigation and option buttons. The result of onSelect is discarded, and invoke always
 * returns Unit.
 */
package calculator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationClick implements Function0 {
    public final int action;
    /**
     * A raw Function1 with no type argument, so the compiler does not check what it accepts, and a
     * wrong argument type only fails inside the callee.
     */
    public final Function1 onSelect;

    public NavigationClick(Function1 onSelect, int action) {
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Codes 0–9 pass a Screen. 10–11 pass a TenureUnit, 12 passes TenureUnit.YEARS, and any
        // other code passes TenureUnit.MONTHS. onSelect must therefore accept whichever type its
        // code produces.
        switch (this.action) {
            // Codes are positional: History is 0 and Fuel is 9. Inserting a screen in the middle
            // shifts every later code, so the callers' codes must move with it.
            case 0:
                this.onSelect.invoke(CalculatorScreen.History);
                break;
            case 1:
                this.onSelect.invoke(CalculatorScreen.Settings);
                break;
            case 2:
                this.onSelect.invoke(CalculatorScreen.Standard);
                break;
            case 3:
                this.onSelect.invoke(CalculatorScreen.Finance);
                break;
            case 4:
                this.onSelect.invoke(CalculatorScreen.SIP);
                break;
            case 5:
                this.onSelect.invoke(CalculatorScreen.FD);
                break;
            case 6:
                this.onSelect.invoke(CalculatorScreen.Age);
                break;
            case 7:
                this.onSelect.invoke(CalculatorScreen.Converter);
                break;
            case 8:
                this.onSelect.invoke(CalculatorScreen.GST);
                break;
            case 9:
                this.onSelect.invoke(CalculatorScreen.Fuel);
                break;
            // 10 and 12 give the same value, as do 11 and the default branch, so each tenure value
            // is reachable by more than one code.
            case 10:
                this.onSelect.invoke(TenureUnit.YEARS);
                break;
            case 11:
                this.onSelect.invoke(TenureUnit.MONTHS);
                break;
            case 12:
                this.onSelect.invoke(TenureUnit.YEARS);
                break;
            default:
                this.onSelect.invoke(TenureUnit.MONTHS);
                break;
        }
        return Unit.INSTANCE;
    }
}
