package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas created once. Each key identifies its group and must stay stable.
 */
public abstract class HistoryLambdaHolder {
   public static final ComposableLambda historyLambda = ComposableLambdaKt.composableLambdaInstance(1969925352, false, ButtonLabelLambda.INSTANCE);
   public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(-872239428, false, ButtonContent.settingsContent);
}
