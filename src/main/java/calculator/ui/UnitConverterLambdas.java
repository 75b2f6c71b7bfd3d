/*
 * Creates the unit converter's placeholder text and copy icon composables once, at class
 * initialization. copyIcon wraps CopyIconComposable.INSTANCE with the key it uses for tracing, and
 * placeholderText wraps the function returned by PlaceholderTextComposableKt.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UnitConverterLambdas {
    public static final ComposableLambda placeholderText;
    public static final ComposableLambda copyIcon;

    static {
        placeholderText = ComposableLambdaKt.composableLambdaInstance(1493191492, false, PlaceholderTextComposableKt.getPlaceholderTextComposable());
        copyIcon = ComposableLambdaKt.composableLambdaInstance(441240551, false, CopyIconComposable.INSTANCE);
    }
}
