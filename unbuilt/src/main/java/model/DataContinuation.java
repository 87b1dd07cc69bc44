/*
 * Continuation for ResumableSource.fetch. On resume it keeps the incoming value in result, sets
 * the top bit of state, and calls fetch again with itself so the owner continues its suspended
 * work.
 */
package model;

import app.coroutines.ContinuationBase;
import app.state.ValueState;

public final class DataContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public ValueState stateWattpad;
    public Object valueWattpad;
    public final ResumableSource owner;

    public DataContinuation(ResumableSource resumableSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = resumableSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
