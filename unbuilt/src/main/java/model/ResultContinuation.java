/*
 * Resumes ResultSource.collect: it stores the resumed value in result, sets the sign bit of state,
 * then re-enters collect with a null first argument and itself as the continuation.
 */
package model;

import app.coroutines.ContinuationBase;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final ResultSource owner;

    public ResultContinuation(ResultSource resultSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
