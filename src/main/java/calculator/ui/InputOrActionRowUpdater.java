/*
 * Restarts one of four composables when Compose recomposes its scope, chosen by kind. The first
 * constructor takes kind as an argument and serves the StyledInput rows of the EMI (0), FD (1) and
 * SIP (2) screens, storing a String and a Function1. The second constructor fixes kind 3 for a
 * settings action row and stores an ImageVector and a Function0. invoke casts the shared Object
 * fields back per kind, so a kind that does not match the constructor used throws
 * ClassCastException.
 */
package calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class InputOrActionRowUpdater implements kotlin.jvm.functions.Function2 {
    /**
     * Typed as kotlin.Function so it can hold either a Function1 or a Function0; invoke casts it
     * according to kind.
     */
    public final kotlin.Function onClick;
    public final Object selectedText;
    /**
     * For kinds 0 to 2, primaryFlags is passed as a plain argument and secondaryFlags feeds
     * updateChangedFlags; kind 3 reverses these roles.
     */
    public final int primaryFlags;
    public final int secondaryFlags;
    public final String label;
    public final String placeholder;
    public final int kind;

    public InputOrActionRowUpdater(String str, String str2, String str3, int i, kotlin.jvm.functions.Function1 callback, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.placeholder = str2;
        this.selectedText = str3;
        this.primaryFlags = i;
        this.onClick = callback;
        this.secondaryFlags = i2;
    }

    public InputOrActionRowUpdater(String str, String str2, ImageVector imageVector, kotlin.jvm.functions.Function0 callback, int i, int i2) {
        this.kind = 3;
        this.label = str;
        this.placeholder = str2;
        this.selectedText = imageVector;
        this.onClick = callback;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    // Kinds 0 to 2 recompose a text input, kind 3 a settings action row.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // For example, secondaryFlags 6 becomes 7 before updateChangedFlags.
                EmiCalculatorScreenKt.StyledInput(this.label, this.placeholder, (String) this.selectedText, this.primaryFlags, (kotlin.jvm.functions.Function1) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                FdCalculatorScreenKt.StyledInput(this.label, this.placeholder, (String) this.selectedText, this.primaryFlags, (kotlin.jvm.functions.Function1) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                SipCalculatorScreenKt.StyledInput(this.label, this.placeholder, (String) this.selectedText, this.primaryFlags, (kotlin.jvm.functions.Function1) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Here primaryFlags goes into updateChangedFlags and secondaryFlags is passed
                // through as the last argument.
                SettingsScreenKt.settingActionRow(this.label, this.placeholder, (ImageVector) this.selectedText, (kotlin.jvm.functions.Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.primaryFlags | 1), this.secondaryFlags);
                return Unit.INSTANCE;
        }
    }
}
