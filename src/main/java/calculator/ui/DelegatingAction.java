package calculator.ui;

import core.UnitValue;
import functions.ComposeFactory;

// Composite interfaces: ComposeFactory
public final class DelegatingAction implements ComposeFactory {
    public final int action;
    public final Object onChange;

    public DelegatingAction(Object onChange, int action) {
        this.action = action;
        this.onChange = onChange;
    }

    @Override // functions.ComposeFactory
    public final Object invoke() {
        // Codes 0–2 cast onChange to ComposeFactory and invoke it, which throws ClassCastException
        // for any other type. Other codes return onChange without calling it.
        switch (this.action) {
            case 0:
                ((ComposeFactory) this.onChange).invoke();
                break;
            case 1:
                ((ComposeFactory) this.onChange).invoke();
                break;
            case 2:
                ((ComposeFactory) this.onChange).invoke();
                break;
            default:
                return this.onChange;
        }
        return UnitValue.INSTANCE;
    }
}
