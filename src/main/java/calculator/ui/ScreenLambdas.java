/*
 * Static ComposableLambda wrappers created once at class load and shared by all callers. Four wrap
 * the icon singletons and eight wrap label or title bodies held in ButtonContent and
 * AppScaffoldLambda. The first four keys are the same numbers the wrapped icon lambdas pass to
 * traceEventStart, so each icon's trace key matches its wrapper.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    /**
     * Key 229488870 is also the trace key inside CloseIconLambda. Changing it here alone would
     * break that match.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(229488870, false, CloseIconLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1921627673, false, EditIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(499362832, false, ShareIconLambda.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1270943663, false, CopyIconLambda.INSTANCE);
    /**
     * From here on, the blocks are fields of ButtonContent and AppScaffoldLambda rather than
     * INSTANCE singletons of their own classes.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-930499554, false, ButtonContent.historyDeleteLabel);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1386127277, false, ButtonContent.historyClearAllLabel);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(847889148, false, ButtonContent.historyCloseLabel);

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-781291833, false, ButtonContent.historyEditTitle);

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-282735031, false, ButtonContent.historyExpressionLabel);

    /**
     * Lambdas 10 to 12 come from AppScaffoldLambda, while 5 to 9 come from ButtonContent.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(2097449358, false, AppScaffoldLambda.resultFieldLabel);

    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1735687135, false, AppScaffoldLambda.saveLabel);

    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(791873814, false, AppScaffoldLambda.cancelLabel);
}
