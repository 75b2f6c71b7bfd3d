/*
 * Composable colour selector: a selected item gets the stored accent, and an unselected one gets a
 * surface colour read from the current MaterialTheme colour scheme. The chosen long is boxed
 * through GstColorsKt.boxedColor. All work happens inside one replace group.
 */
package calculator.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function3;

public final class SurfaceColorProvider implements Function3 {
    public final long accent;

    public SurfaceColorProvider(long accent) {
        this.accent = accent;
    }

    @Override // functions.Function3
    public final Object invoke(Object selectedArg, Object composerArg, Object changedArg) {
        // The arguments arrive boxed. A null or non-Boolean selectedArg, or a non-Number
        // changedArg, fails here with an exception.
        boolean selected = (Boolean) selectedArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This group is closed by endReplaceGroup on both branches of the choice below. An early
        // return between the two would leave the composer unbalanced.
        composer.startReplaceGroup(-371725722);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-371725722, changed, -1,
                    "com.kiw.calculator.allinone.ui.GstCalculatorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GstCalculatorScreen.kt:135)");
        }
        // Only the unselected branch reads MaterialTheme, so the colour scheme is looked up only
        // when selected is false.
        long color = selected ? this.accent
                : GstColorsKt.surfaceColorValue(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return GstColorsKt.boxedColor(color);
    }
}
