package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds two singleton composable lambdas built once at class load.
 */
public abstract class ScreenComposables {
    public static final ComposableLambda contentOne;
    public static final ComposableLambda contentTwo;

    static {
        // Each key is fixed and distinct so Compose can tell the two groups apart.
        contentOne = ComposableLambdaKt.composableLambdaInstance(535317800, false, CalculateButtonLabel4.instance);
        contentTwo = ComposableLambdaKt.composableLambdaInstance(-1543541488, false, ButtonContent.instance);
    }
}
