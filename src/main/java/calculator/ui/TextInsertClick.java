/*
 * Click handler that appends its stored string to the CalculatorViewModel and then calls
 * KeypadKt.onKeyPressed with the scope and checkJob state. Every action code, known or not, takes
 * the same path.
 */
package calculator.ui;

import androidx.compose.runtime.MutableState;

import app.store.CalculatorViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextInsertClick implements Function0<Unit> {
    public final int action;
    public final CalculatorViewModel calcState;
    public final MutableState checkJob;
    public final CoroutineScope scope;
    /**
     * Passed unchanged to append on every click. This class never checks or alters it.
     */
    public final String value;

    public TextInsertClick(CalculatorViewModel calcState, String value, CoroutineScope scope, MutableState checkJob, int action) {
        this.action = action;
        this.calcState = calcState;
        this.value = value;
        this.scope = scope;
        this.checkJob = checkJob;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        // Cases 0 and 1 and the default run identical steps, so changing one branch alone makes
        // the codes behave differently.
        switch (this.action) {
            case 0:
                this.calcState.append(this.value);
                // Called after the append, so onKeyPressed receives a model that already holds
                // value.
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 1:
                this.calcState.append(this.value);
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            default:
                this.calcState.append(this.value);
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
        }
        return Unit.INSTANCE;
    }
}
