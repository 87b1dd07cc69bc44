/*
 * Resumes StepSource.process: it saves the incoming value and sets the sign bit of state, so a
 * state of 2 becomes Integer.MIN_VALUE + 2, then calls process again with itself.
 */
package model;

import app.coroutines.ContinuationBase;

public final class StepContinuation extends ContinuationBase {
    public final StepSource owner;
    public Object result;
    public int state;
    public StepSource target;

    public StepContinuation(StepSource owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed
        state |= Integer.MIN_VALUE;
        Object invokeSuspend = owner.process(this);
        return invokeSuspend;
    }
}
