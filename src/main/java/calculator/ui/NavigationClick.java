package calculator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Composite interfaces: ComposeFactory
public final class NavigationClick implements Function0 {
    public final int action;
    public final Function1 onSelect;

    public NavigationClick(Function1 onSelect, int action) {
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override // functions.ComposeFactory
    public final Object invoke() {
        // Codes 0–9 pass a Screen. 10–11 pass a PeriodUnit, 12 passes TenureUnit.YEARS, and any
        // other code passes TenureUnit.MONTHS. onSelect must therefore accept whichever type its
        // code produces.
        switch (this.action) {
            case 0:
                this.onSelect.invoke(Screen.History);
                break;
            case 1:
                this.onSelect.invoke(Screen.Settings);
                break;
            case 2:
                this.onSelect.invoke(Screen.Standard);
                break;
            case 3:
                this.onSelect.invoke(Screen.Finance);
                break;
            case 4:
                this.onSelect.invoke(Screen.SIP);
                break;
            case 5:
                this.onSelect.invoke(Screen.FD);
                break;
            case 6:
                this.onSelect.invoke(Screen.Age);
                break;
            case 7:
                this.onSelect.invoke(Screen.Converter);
                break;
            case 8:
                this.onSelect.invoke(Screen.GST);
                break;
            case 9:
                this.onSelect.invoke(Screen.Fuel);
                break;
            case 10:
                this.onSelect.invoke(PeriodUnit.YEARS);
                break;
            case 11:
                this.onSelect.invoke(PeriodUnit.MONTHS);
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
