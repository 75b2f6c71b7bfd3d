/*
 * Wraps SettingsInfoIconContent.instance once, at class initialisation, in an untracked composable
 * lambda with a fixed key.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsInfoIconLambdas {
    public static final ComposableLambda content;

    static {
        content = ComposableLambdaKt.composableLambdaInstance(247553699, false, SettingsInfoIconContent.instance);
    }
}
