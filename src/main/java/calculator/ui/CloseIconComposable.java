/*
 * Draws the filled Close icon, labelled "Close", as the singleton body behind
 * TopBarLambdas.closeIcon. When Compose reports unchanged inputs and the composer is skipping, it
 * reuses the last output. Otherwise it emits the icon, wrapped in trace events whose key matches
 * the one given to composableLambdaInstance.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class CloseIconComposable implements kotlin.jvm.functions.Function2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits equal 2 when no argument changed; for example, changed 6 gives 2 and
        // may skip, while 7 gives 3 and always redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633641951, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$AppScanffoldKt.lambda-2.<anonymous> (AppScanffold.kt:118)");
            }
            // No tint colour is given here (0L), unlike the copy icon.
            IconTintKt.TintedIcon(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
