/*
 * Draws the filled Menu icon, labelled "Menu", as the singleton body behind
 * TopBarLambdas.menuIcon, which NavigationIconComposable shows inside its IconButton. It reuses
 * the last output when inputs are unchanged and the composer is skipping. Otherwise it emits the
 * icon, adding trace events only while a trace is running.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class MenuIconComposable implements kotlin.jvm.functions.Function2 {
    public static final MenuIconComposable INSTANCE = new MenuIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // (changed & 3) == 2 marks unchanged inputs; for example, changed 6 gives 2 and may skip,
        // while 7 gives 3 and always redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1988704053, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$AppScanffoldKt.lambda-1.<anonymous> (AppScanffold.kt:104)");
            }
            IconTintKt.TintedIcon(MenuKt.getMenu(Icons.Filled.INSTANCE), "Menu", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
