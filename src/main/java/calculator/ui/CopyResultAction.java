/*
 * Click handler built with a captured amount and a state holder for the target unit; each invoke
 * builds the text once and reuses it for both the clipboard entry and the toast.
 */
package calculator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Copies the converted value with its unit symbol to the clipboard and shows a toast. */
public final class CopyResultAction implements Function0<Unit> {
    public final double convertedAmount;
    public final ClipboardManager clipboardManager;
    public final Context context;
    /**
     * Read at invoke time, so a unit picked after construction shows up in the copied symbol,
     * while the amount stays as captured.
     */
    public final MutableState<UnitDef> targetUnit;

    public CopyResultAction(double convertedAmount, ClipboardManager clipboardManager, Context context, MutableState<UnitDef> targetUnit) {
        this.convertedAmount = convertedAmount;
        this.clipboardManager = clipboardManager;
        this.context = context;
        this.targetUnit = targetUnit;
    }

    @Override
    public final Unit invoke() {
        // Formatted value, one space, then the unit symbol; if formatValue yields "12.5" and the
        // symbol is "km", the text is "12.5 km".
        String text = UnitConverterKt.formatValue(this.convertedAmount) + " " + this.targetUnit.getValue().getSymbol();
        // The label is clip metadata; the pasted content is the text alone.
        this.clipboardManager.setPrimaryClip(ClipData.newPlainText("Converted Result", text));
        Toast.makeText(this.context, "Copied: " + text, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
