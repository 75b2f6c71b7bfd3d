/*
 * Holds two composable lambdas built once in the static initialiser, each wrapping a singleton
 * row-scoped body: the SIP calculate button label and a share text label.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ScreenComposables {
    public static final ComposableLambda calculateLabel;
    public static final ComposableLambda shareLabel;

    static {
        // Each instance gets a fixed key and tracked set to false; the key has to stay the same
        // across runs so Compose can match the group.
        calculateLabel = ComposableLambdaKt.composableLambdaInstance(535317800, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { SipCalculateButtonLabel.INSTANCE.invoke(s, c, i); return Unit.INSTANCE; });
        shareLabel = ComposableLambdaKt.composableLambdaInstance(-1543541488, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { ShareTextLambda.INSTANCE.invoke(s, c, i); return Unit.INSTANCE; });
    }
}
