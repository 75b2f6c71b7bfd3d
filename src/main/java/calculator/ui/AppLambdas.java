/*
 * Builds the composable lambdas for the age calculator screen once, when the class is initialized.
 * Each is wrapped by composableLambdaInstance with a fixed key and tracked set to false. ageTitle,
 * clearIcon and calendarIcon wrap existing function objects, while the two button labels adapt a
 * RowScope content function to the Function3 shape.
 */
package calculator.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class AppLambdas {
    public static final ComposableLambda calendarIcon;
    public static final ComposableLambda clearIcon;
    public static final ComposableLambda ageTitle;
    public static final ComposableLambda calculateButtonLabel;
    public static final ComposableLambda shareButtonLabel;

    static {
        ageTitle = ComposableLambdaKt.composableLambdaInstance(2053316318, false, AppScaffoldLambda.ageTitle);
        clearIcon = ComposableLambdaKt.composableLambdaInstance(-348370884, false, ClearIconLambda.INSTANCE);
        calendarIcon = ComposableLambdaKt.composableLambdaInstance(-2002265439, false, CalendarIconLambda.INSTANCE);
        // The adapter forwards scope, composer and changed flags unchanged and returns Unit, so
        // the label fits a RowScope content slot.
        calculateButtonLabel = ComposableLambdaKt.composableLambdaInstance(2095224135, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { CalculateAgeButtonLabel.INSTANCE.invoke(s, c, i); return Unit.INSTANCE; });
        shareButtonLabel = ComposableLambdaKt.composableLambdaInstance(908665415, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { ShareButtonLabel.INSTANCE.invoke(s, c, i); return Unit.INSTANCE; });
    }
}
