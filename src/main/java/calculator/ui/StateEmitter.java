/*
 * Bridges flows into Compose state: kind 0 stores each emitted list's size as an Integer, kind 1
 * turns press interactions into a Boolean pressed flag, and any other kind accepts values and does
 * nothing. emit never suspends; each branch returns Unit straight away.
 */
package calculator.ui;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

/**
 * Flow collector with the behaviours picked by kind; the runtime type of target depends
 * on that kind.
 */
public final class StateEmitter implements FlowCollector {
    public final int kind;
    /**
     * A MutableState for kinds 0 and 1; a mismatched type surfaces as ClassCastException on the
     * first emit.
     */
    public final Object target;

    public StateEmitter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) value;
                ((MutableState) this.target).setValue(Integer.valueOf(list.size()));
                return Unit.INSTANCE;
            case 1:
                Interaction interaction = (Interaction) value;
                MutableState mutableState = (MutableState) this.target;
                if (interaction instanceof PressInteraction.Press) {
                    mutableState.setValue(Boolean.TRUE);
                } else if ((interaction instanceof PressInteraction.Release) || (interaction instanceof PressInteraction.Cancel)) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Emitted values are dropped for unknown kinds, with no error.
                Object result = Unit.INSTANCE;
                return result;
        }
    }
}
