/*
 * Restart callback that the Compose runtime calls with a composer and an integer to redraw the
 * fuel result card. It reuses the label, amount and changed mask captured when the card was
 * composed.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class FuelResultCardUpdater implements kotlin.jvm.functions.Function2 {
    public final double amount;
    public final int changed;
    public final String label;

    /**
     * The fields are final, so every restart of this updater redraws with the values captured
     * here.
     */
    public FuelResultCardUpdater(String label, double amount, int changed) {
        this.label = label;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws here, before the card is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Re-invokes fuelResultCard with the captured label and amount. OR-ing 1 forces it to run
        // instead of skipping.
        FuelCalculatorUiKt.FuelResultCard(this.label, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
