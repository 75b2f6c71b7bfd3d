/*
 * Renders the top bar's navigation button: an IconButton that shows TopBarLambdas.menuIcon. Its
 * click handler is a MultiAction bound to the coroutine scope and drawer state. The handler is
 * kept in the composer's remembered slot and rebuilt only when the scope instance or the drawer
 * state changes, so recompositions reuse the same handler object.
 */
package calculator.ui;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class NavigationIconComposable implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState drawerState;

    public NavigationIconComposable(DrawerState drawerState, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(521258098, changed, -1, "com.kiw.calculator.allinone.ui.AppScaffold.<anonymous>.<anonymous>.<anonymous> (AppScanffold.kt:103)");
            }
            // The replace group keeps the remembered slot below at a stable position across
            // recompositions.
            composer.startReplaceGroup(-1984699195);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            boolean changedInstance = composer.changedInstance(coroutineScope);
            DrawerState drawerState = this.drawerState;
            // Bitwise | is used instead of || so that both changedInstance and changed run; each
            // records its argument in the composer.
            boolean invalid = changedInstance | composer.changed(drawerState);
            Object onMenuClick = composer.rememberedValue();
            // getEmpty() marks a slot that has never been written, which happens on the first
            // composition.
            if (invalid || onMenuClick == Composer.Companion.getEmpty()) {
                // Built as MultiAction kind 0 from the current scope and drawer state, then stored
                // for later recompositions.
                onMenuClick = new MultiAction(0, coroutineScope, drawerState);
                composer.updateRememberedValue(onMenuClick);
            }
            composer.endReplaceGroup();
            // menuIcon is passed as the button's content lambda.
            IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onMenuClick, null, false, null, null, (kotlin.jvm.functions.Function2) TopBarLambdas.menuIcon, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
