/*
 * Exposes two static button-label slots to Java: one wraps FdCalculateButtonLabel and the other
 * ButtonContent.settingsContent, both built untracked when the class initializes.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shared composable lambdas created once. Each key identifies its group and must stay stable.
 */
public abstract class LabelLambdaHolder {
   /**
    * The Java lambda passes the scope, composer and changed flags unchanged to
    * FdCalculateButtonLabel.
    */
   public static final ComposableLambda calculateLabel = ComposableLambdaKt.composableLambdaInstance(1969925352, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { FdCalculateButtonLabel.INSTANCE.invoke(s, c, i); return Unit.INSTANCE; });
   public static final ComposableLambda settingsButtonLabel = ComposableLambdaKt.composableLambdaInstance(-872239428, false, ButtonContent.settingsContent);
}
