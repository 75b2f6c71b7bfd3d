/*
 * Holds two static ComposableLambda wrappers, built once when the class loads from
 * ComposableContents.preview and ShareTextLambda.INSTANCE. Every caller shares the same two
 * instances.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
   public static final ComposableLambda appPreview = ComposableLambdaKt.composableLambdaInstance(1195899716, false, ComposableContents.preview);
   public static final ComposableLambda shareLabel = ComposableLambdaKt.composableLambdaInstance(552473473, false, ShareTextLambda.INSTANCE);
}
