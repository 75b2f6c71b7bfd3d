/*
 * Replays drawerItem with the label, icon, enabled flag, two colours and click callback captured
 * at construction, handing them to the Composer supplied by the recompose scope.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DrawerItemUpdater implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final ImageVector $icon;
    public final String $label;
    public final long $firstColor;
    public final long $secondColor;
    public final int $$changed;

    /**
     * Parameters arrive in the same order drawerItem takes them, except that changed comes last
     * here and the Composer is added at invoke time.
     */
    public DrawerItemUpdater(String label, ImageVector imageVector, boolean enabled, long firstColor, long secondColor, Function0 composeFactory, int changed) {
        this.$label = label;
        this.$icon = imageVector;
        this.$enabled = enabled;
        this.$firstColor = firstColor;
        this.$secondColor = secondColor;
        this.$onClick = composeFactory;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the captured $$changed, with bit 0 set, drives the flags passed on; the changedArg
        // value does not reach drawerItem.
        AppScaffoldKt.drawerItem(this.$label, this.$icon, this.$enabled, this.$firstColor, this.$secondColor, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
