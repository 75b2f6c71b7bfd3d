/*
 * Computes a font size from scaleState's value and the text length, clamps it between minSizeSp
 * and maxSizeSp, and writes it into fontSizeState. As a SuspendLambda, create copies the captured
 * values onto a new instance bound to a continuation. invoke builds that copy and runs
 * invokeSuspend on it, and invokeSuspend does all of its work without suspending.
 */
package calculator.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

public final class AutoSizeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float maxSizeSp;
    public final float minSizeSp;
    public final MutableState fontSizeState;
    public final MutableState scaleState;
    public final String text;

    public AutoSizeEffect(String text, float minSizeSp, float maxSizeSp, MutableState scaleState, MutableState fontSizeState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.text = text;
        this.minSizeSp = minSizeSp;
        this.maxSizeSp = maxSizeSp;
        this.scaleState = scaleState;
        this.fontSizeState = fontSizeState;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoSizeEffect(this.text, this.minSizeSp, this.maxSizeSp, this.scaleState, this.fontSizeState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast and then passed to create, but create ignores its first argument and
        // keeps only the continuation.
        AutoSizeEffect copy = (AutoSizeEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; callers always get Unit.INSTANCE.
        copy.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any state is read or written.
        ResultKt.throwOnFailure(result);
        // A scale of zero or below returns at once and leaves fontSizeState unchanged.
        if (((Number) this.scaleState.getValue()).floatValue() <= 0.0f) {
            return Unit.INSTANCE;
        }
        // An empty text counts as length 1, so the divisor below is at least 0.55 and never zero.
        int length = Math.max(1, this.text.length());
        float scale = ((Number) this.scaleState.getValue()).floatValue();
        // Example: scale 220 and a 10-character text give 0.55 × 10 = 5.5, so 220 / 5.5 = 40 is
        // passed with min and max to coerceIn.
        float divisor = 0.55f * ((float) length);
        Float minSize = Float.valueOf(this.minSizeSp);
        Float maxSize = Float.valueOf(this.maxSizeSp);
        // coerceIn pins the quotient into the min and max range. With min 12 and max 32, the 40
        // from the example becomes 32. coerceIn throws if minSizeSp is greater than maxSizeSp.
        this.fontSizeState.setValue(Float.valueOf(RangesKt.coerceIn(scale / divisor, minSize.floatValue(), maxSize.floatValue())));
        return Unit.INSTANCE;
    }
}
