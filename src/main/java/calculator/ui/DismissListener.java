/*
 * Turns an Android dialog's dismiss callback into Compose state: on dismissal, visibleState
 * becomes false, so composables reading it hide the dialog.
 */
package calculator.ui;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MutableState visibleState;

    public DismissListener(MutableState mutableState) {
        this.visibleState = mutableState;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.visibleState.setValue(Boolean.FALSE);
    }
}
