/*
 * Completable that keeps an upstream completable, a consumer and an action. Each subscription
 * subscribes the upstream with a LiftObserver built from this instance and the downstream
 * observer, so that observer gets the handler and action fields through the instance.
 */
package app.rx2;

import observers.LiftObserver;

import actions.CheckedAction;
import actions.CheckedConsumer;
import reactive.CompletableTask;
import reactive.CompletionObserver;

public final class LiftCompletable extends CompletableTask {
    public final CheckedAction action;
    public final CheckedConsumer handler;
    public final CompletableTask upstream;

    public LiftCompletable(
            CompletableTask upstream,
            CheckedConsumer handler,
            CheckedAction action
    ) {
        this.upstream = upstream;
        this.handler  = handler;
        this.action   = action;
    }

    @Override
    public final void subscribeActual(CompletionObserver child) {
        // The upstream is subscribed afresh for each child, with nothing shared between
        // subscribers.
        this.upstream.subscribe(new LiftObserver(this, child));
    }
}
