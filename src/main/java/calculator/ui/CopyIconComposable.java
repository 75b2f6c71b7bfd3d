/*
 * Draws the filled content-copy icon, labelled "Copy" and tinted through primaryColor, as the
 * singleton body behind UnitConverterLambdas.copyIcon. It reuses the last output when inputs are
 * unchanged and the composer is skipping. Otherwise it emits the icon, adding trace events only
 * while a trace is running.
 */
package calculator.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class CopyIconComposable implements kotlin.jvm.functions.Function2 {
    public static final CopyIconComposable INSTANCE = new CopyIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0-1 equal to 2 mean no parameter changed, so the whole group can be skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441240551, intValue, -1, "com.kiw.calculator.allinone.ui.ComposableSingletons$UnitConverterScreenKt.lambda-2.<anonymous> (UnitConverterScreen.kt:228)");
            }
            // The tint is read through primaryColor during composition, using the current
            // composer.
            IconTintKt.TintedIcon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Copy", null, ConverterIconsKt.primaryColor(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
