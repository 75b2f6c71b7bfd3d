/*
 * Singleton composable body that draws the default Clear icon with the description "Clear" and a
 * fixed colour built from a packed long, skipping the draw when Compose allows it.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearIconLambda implements Function2 {
    /**
     * No state is held, so a single instance is shared.
     */
    public static final ClearIconLambda INSTANCE = new ClearIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Same skip test as other slot bodies: low two bits equal to 2 plus a skipping composer,
        // e.g. changed = 2 skips, changed = 3 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-348370884, changed, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$AgeCalculatorScreenKt.lambda-2.<anonymous> (AgeCalculatorScreen.kt:246)");
            }
            // The colour comes from a literal, not from the theme, so theme changes do not affect
            // this icon.
            IconTintKt.TintedIcon(ClearKt.getClear(Icons.INSTANCE.getDefault()), "Clear", null, ColorKt.Color(4288585374L), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
