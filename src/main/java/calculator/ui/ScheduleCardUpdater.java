/*
 * Calls EmiCalculatorScreenKt.ScheduleCard again with a stored schedule list when Compose
 * recomposes its scope. The kind field picks a branch, but every kind makes the same call, so the
 * output depends only on schedule and changed.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class ScheduleCardUpdater implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final List schedule;
    public final int kind;

    public ScheduleCardUpdater(List schedule, int changed, int kind) {
        this.kind = kind;
        this.schedule = schedule;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // changed | 1 sets the lowest bit before updateChangedFlags.
                EmiCalculatorScreenKt.ScheduleCard(this.schedule, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                EmiCalculatorScreenKt.ScheduleCard(this.schedule, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
