/*
 * Runs one of three click actions for a saved history item, chosen by kind when the object is
 * built. Kinds 0 and 1 build the text "expression = result" and, using target as a Context, either
 * open the share chooser or copy the text to the clipboard. Any other kind hands only the
 * expression to a Function1 held in target. The constructor does not check that target's type
 * matches kind; a mismatch surfaces as a ClassCastException inside invoke.
 */
package calculator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import app.store.HistoryItem;

public final class CalculationActions implements kotlin.jvm.functions.Function0<Unit> {
    public final Object target;
    public final HistoryItem item;
    public final int kind;

    /**
     * Shortcut for the share action: kind 0, with context as the target.
     */
    public CalculationActions(Context context, HistoryItem historyItem) {
        this.kind = 0;
        this.target = context;
        this.item = historyItem;
    }

    /**
     * target must be a Context for kinds 0 and 1, and a Function1 for any other kind.
     */
    public CalculationActions(HistoryItem historyItem, Object target, int kind) {
        this.kind = kind;
        this.item = historyItem;
        this.target = target;
    }

    // Kind 0 shares the calculation, kind 1 copies it, any other kind passes the expression to the callback.
    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // For example, expression "2+3" and result "5" give "2+3 = 5".
                intent.putExtra("android.intent.extra.TEXT", this.item.getExpression() + " = " + this.item.getResult());
                intent.setType("text/plain");
                // createChooser makes Android show the app picker every time instead of using a
                // remembered default.
                Intent createChooser = Intent.createChooser(intent, "Share calculation");
                ((Context) this.target).startActivity(createChooser);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.target;
                try {
                    String str = this.item.getExpression() + " = " + this.item.getResult();
                    Object systemService = context.getSystemService(ClipboardManager.class);
                    ClipData newPlainText = ClipData.newPlainText("calculation", str);
                    // When no ClipboardManager is returned the copy is skipped, yet the toast
                    // below still runs.
                    if (systemService != null) {
                        ((ClipboardManager) systemService).setPrimaryClip(newPlainText);
                    }
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                } catch (Exception unused) {
                    // The same toast is shown if the clipboard call throws, so the user sees one
                    // message either way.
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            default:
                String expression = this.item.getExpression();
                ((kotlin.jvm.functions.Function1) this.target).invoke(expression);
                return Unit.INSTANCE;
        }
    }
}
