/*
 * Publishes FlowEvent values into an o0_2 made by p0_2.a with 1 and DROP_OLDEST, and returns that
 * same object from getFlow. emitValue calls emit with a continuation, while offerValue calls p
 * without one.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.debounce.o0_2;
import app.flow.debounce.p0_2;

public final class SharedFlowSource implements FlowSource {

    public final o0_2 sharedFlow =
            p0_2.a(1, pl.a_2.DROP_OLDEST);

    @Override
    public final ql.i_2 getFlow() {
        return sharedFlow;
    }

    public final Object emitValue(FlowEvent value, Continuation<? super Unit> $completion) {
        Object result = sharedFlow.emit(value, $completion);
        // The marker COROUTINE_SUSPENDED is passed back as is, and any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void offerValue(FlowEvent value) {
        sharedFlow.p(value);
    }
}
