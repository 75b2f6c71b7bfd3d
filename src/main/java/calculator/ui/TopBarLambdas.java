/*
 * Creates the two top bar icon composables once, at class initialization. They wrap
 * MenuIconComposable and CloseIconComposable, each with the same key that body passes to
 * traceEventStart.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TopBarLambdas {
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda menuIcon;

    static {
        menuIcon = ComposableLambdaKt.composableLambdaInstance(1988704053, false, MenuIconComposable.INSTANCE);
        closeIcon = ComposableLambdaKt.composableLambdaInstance(-633641951, false, CloseIconComposable.INSTANCE);
    }
}
