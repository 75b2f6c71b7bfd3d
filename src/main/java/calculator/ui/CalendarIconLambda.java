/*
 * Stateless composable body for an icon slot on the age calculator screen, run inside Compose's
 * usual skip-or-draw and tracing protocol.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CalendarTodayKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Singleton content lambda that draws the CalendarToday icon in AccentTeal, described as "Select
 * Date".
 */
public final class CalendarIconLambda implements Function2 {
    /**
     * Shared instance; the class holds no fields, so one object can serve every call site.
     */
    public static final CalendarIconLambda INSTANCE = new CalendarIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the low two bits of changed are exactly 2 and the composer
        // allows skipping: changed = 6 gives 6 & 3 = 2 and skips, while changed = 7 gives 3 and
        // draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end events are each guarded by isTraceInProgress, so they pair up when
            // tracing stays on for the whole body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2002265439, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$AgeCalculatorScreenKt.lambda-3.<anonymous> (AgeCalculatorScreen.kt:250)");
            }
            IconTintKt.TintedIcon(CalendarTodayKt.getCalendarToday(Icons.INSTANCE.getDefault()), "Select Date", null, AgeCalculatorScreenKt.getAccentTeal(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
