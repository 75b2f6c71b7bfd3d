package calculator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int action;
    public final Object onChange;

    public DelegatingAction(Object onChange, int action) {
        this.action = action;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        // Codes 0–2 cast onChange to Function0 and invoke it, which throws ClassCastException
        // for any other type. Other codes return onChange without calling it.
        switch (this.action) {
            case 0:
                ((Function0) this.onChange).invoke();
                break;
            case 1:
                ((Function0) this.onChange).invoke();
                break;
            case 2:
                ((Function0) this.onChange).invoke();
                break;
            default:
                return this.onChange;
        }
        return Unit.INSTANCE;
    }
}
