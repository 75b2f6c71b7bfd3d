package calculator.ui;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import datastore.DataStoreHolder;
import datastore.ReadyState;
import flow.ValueCollector;
import intrinsics.CoroutineSingletons;

import java.util.List;

/**
 * Flow collector with three behaviours picked by $r8$classId; the runtime type of $target depends
 * on that id.
 */
public final class StateEmitter implements ValueCollector {
    public final int $r8$classId;
    public final Object $target;

    public StateEmitter(Object target, int classId) {
        this.$r8$classId = classId;
        this.$target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                List list = (List) value;
                ((MutableState) this.$target).setValue(Integer.valueOf(list.size()));
                return Unit.INSTANCE;
            case 1:
                Interaction interaction = (Interaction) value;
                MutableState mutableState = (MutableState) this.$target;
                if (interaction instanceof PressInteraction.Press) {
                    mutableState.setValue(Boolean.TRUE);
                } else if ((interaction instanceof PressInteraction.Release) || (interaction instanceof PressInteraction.Cancel)) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                Object result = Unit.INSTANCE;
                DataStoreHolder dataStoreHolder = (DataStoreHolder) this.$target;
                // Nothing happens once the store reports ReadyState; otherwise it is marked ready
                // and COROUTINE_SUSPENDED is passed up.
                return (dataStoreHolder.stateFlow.current() instanceof ReadyState) ? result : DataStoreHolder.ready(dataStoreHolder, true, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : result;
        }
    }
}
