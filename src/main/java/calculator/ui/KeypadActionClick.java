/*
 * Click handler for the keypad, where one class serves many buttons and the int action code picks
 * the edit made to the shared CalculatorViewModel. Every branch first changes the model and then
 * calls KeypadKt.onKeyPressed with the same scope and checkJob. That follow-up therefore runs only
 * after the model already holds the change.
 */
package calculator.ui;

import androidx.compose.runtime.MutableState;

import app.store.CalculatorViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeypadActionClick implements Function0<Unit> {
    public final int action;
    public final CalculatorViewModel calcState;
    public final CoroutineScope scope;
    /**
     * Not read by this class. It is forwarded with scope to every onKeyPressed call.
     */
    public final MutableState checkJob;

    public KeypadActionClick(CalculatorViewModel calcState, CoroutineScope scope, MutableState checkJob, int action) {
        this.action = action;
        this.calcState = calcState;
        this.scope = scope;
        this.checkJob = checkJob;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        // Codes 0–2 are ×, − and +, and 3 clears. Codes 4–6 enter 0, 00 and the decimal point, and
        // 7–8 run CalculatorKeyAction. Any other code, including negative ones, enters ÷.
        switch (this.action) {
            case 0:
                // × and ÷ go to inputOperator as Unicode signs, while minus and plus are sent as
                // the ASCII characters '-' and '+'.
                this.calcState.inputOperator("\u00d7");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 1:
                this.calcState.inputOperator("-");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 2:
                this.calcState.inputOperator("+");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 3:
                // Clearing resets the expression, the result and freshEntry together, so no
                // earlier result stays marked as shown.
                this.calcState.getDisplayText().setValue("");
                this.calcState.setResult("");
                this.calcState.setFreshEntry(false);
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 4:
                this.calcState.append("0");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 5:
                // 00 is entered as two separate appends of "0", so whatever append does with a
                // single zero happens twice.
                this.calcState.append("0");
                this.calcState.append("0");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 6:
                this.calcState.append(".");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 7:
                // Code 7 builds CalculatorKeyAction with 1 and code 8 builds it with 0. That
                // object's own code decides the key, and a new one is created on each click.
                new CalculatorKeyAction(this.calcState, 1).invoke();
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            case 8:
                new CalculatorKeyAction(this.calcState, 0).invoke();
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
            default:
                // Because this branch is the default, an out-of-range code such as 42 still
                // changes the expression, entering ÷.
                this.calcState.inputOperator("\u00f7");
                KeypadKt.onKeyPressed(this.scope, this.checkJob, this.calcState);
                break;
        }
        return Unit.INSTANCE;
    }
}
