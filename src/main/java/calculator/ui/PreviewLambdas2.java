/*
 * Holds four ComposableLambda wrappers around preview bodies taken from AppScaffoldLambda and
 * ButtonContent. They are built once, when the class is first loaded, and shared by every use.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas2 {
    /**
     * Each wrapper gets a fixed int key and tracked set to false. All four keys differ.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(160542877, false, AppScaffoldLambda.previewLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-257240823, false, AppScaffoldLambda.previewLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1813781347, false, ButtonContent.previewLambda3);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(951479700, false, ButtonContent.previewLambda4);
}
