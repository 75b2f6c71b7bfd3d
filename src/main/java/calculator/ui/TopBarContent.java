/*
 * Supplies the top-bar content lambda of the app scaffold. When its inputs changed, or skipping is
 * not allowed, it calls CenteredTopBar with three remembered slots: a title built by
 * CalculatorUiLambda and actions built by MultiContentLambda, both reading currentScreen, and a
 * navigation icon built by NavigationIconComposable from the drawer state and coroutine scope.
 * Trace events bracket that call only while a trace is in progress.
 */
package calculator.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

/**
 * Builds the centred top bar from remembered title, navigation and action lambdas.
 */
public final class TopBarContent implements kotlin.jvm.functions.Function2 {
    /**
     * Handed to NavigationIconComposable together with drawerState, which uses them for the
     * drawer.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState drawerState;
    /**
     * The one state both the title slot and the actions slot read.
     */
    public final MutableState currentScreen;

    /**
     * The parameter order (currentScreen, scope, drawerState) differs from the field order, so
     * callers must pass arguments in this order.
     */
    public TopBarContent(MutableState currentScreen, kotlinx.coroutines.CoroutineScope coroutineScope, DrawerState drawerState) {
        this.currentScreen = currentScreen;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the body when no input changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1046606905, changed, -1, "com.kiw.calculator.allinone.ui.AppScaffold.<anonymous>.<anonymous> (AppScanffold.kt:84)");
            }
            // Copied to a local so the Java lambdas below capture the state object rather than
            // this instance.
            MutableState currentScreen = this.currentScreen;
            // The slot lambdas are remembered, so their instances survive recomposition. Title and
            // actions share currentScreen, and key 521258098 matches NavigationIconComposable's
            // trace key.
            TopBarPartsKt.CenteredTopBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(790423476, true, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, i) -> { new CalculatorUiLambda(currentScreen, 0).invoke(c, 0); return Unit.INSTANCE; }, composer, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(521258098, true, new NavigationIconComposable(this.drawerState, this.scope), composer, 54), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1253344809, true, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Unit>) (s, c, i) -> { new MultiContentLambda(0, currentScreen).invoke(s, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 438);
            // Closes the event opened above, under the same tracing check, so start and end stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
