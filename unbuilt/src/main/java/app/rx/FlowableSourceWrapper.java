/*
 * Wraps an upstream Flowable and, on each subscription, picks one of three operator subscribers by
 * mode: a flat-map onto MaybeSources, an Iterable flattener, or a hand-off to a scheduler. Each
 * constructor fixes mode, the meaning of parameter and prefetch, and subscribeActual casts
 * parameter back to the type that mode expects.
 */
package app.rx;

import mappers.LeagueMapper;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class FlowableSourceWrapper extends AbstractSourceFlowable {
    // 0: flat-maps to MaybeSources, 1: flattens Iterables, other: hands items to a scheduler worker.
    public final int mode;
    /**
     * Function for mode 0, l3.r_2 for mode 1, Scheduler for mode 2.
     */
    public final Object parameter;
    public final int prefetch;

    public FlowableSourceWrapper(UpstreamFlowable upstream, int prefetch) {
        super(upstream);
        this.mode = 1;
        // Mode 1 always takes the fixed wj.a_2.a value as its parameter.
        this.parameter = wj.a_2.a;
        this.prefetch = prefetch;
    }

    @Override // reactive.Flowable
    public final void subscribeActual(reactive.FlowableSubscriber subscriber) {
        int i = this.mode;
        reactive.Flowable flowable = this.source;
        switch (i) {
            case 0:
                flowable.subscribe(new MaybeFlatMapSubscriber(subscriber, (functions.Function) this.parameter, this.prefetch));
                return;
            case 1:
                l3.r_2 identity = (l3.r_2) this.parameter;
                // A Callable source is called at once on the subscribing thread, skipping the
                // flattening subscriber. A null result completes immediately. A thrown error, or a
                // result that fails the Iterable cast inside the try, reaches the subscriber after
                // throwIfFatal. Otherwise the result's iterator is emitted through
                // FromIterableFlowable.
                if (flowable instanceof Callable) {
                    Object call;
                    Iterator iterator;
                    try {
                        call = ((Callable) flowable).call();
                        iterator = call != null ? ((Iterable) call).iterator() : null;
                    } catch (Throwable error) {
                        LeagueMapper.throwIfFatal(error);
                        subscriptions.EmptySubscription.error(error, subscriber);
                        return;
                    }
                    if (call == null) {
                        subscriptions.EmptySubscription.complete(subscriber);
                        return;
                    }
                    FromIterableFlowable.subscribe(subscriber, iterator);
                    return;
                }
                flowable.subscribe(new FlattenIterableSubscriber(subscriber, identity, this.prefetch));
                return;
            default:
                // Each subscription gets its own worker from the scheduler.
                reactive.Worker worker = ((reactive.Scheduler) this.parameter).createWorker();
                // Conditional subscribers get the variant that keeps their conditional interface.
                if (subscriber instanceof queue.ConditionalSubscriber) {
                    queue.ConditionalSubscriber conditionalSubscriber = (queue.ConditionalSubscriber) subscriber;
                    flowable.subscribe(new ScheduledConditionalSubscriber(conditionalSubscriber, worker, this.prefetch));
                    return;
                }
                flowable.subscribe(new ScheduledSubscriber(subscriber, worker, this.prefetch));
                return;
        }
    }

    public FlowableSourceWrapper(reactive.Flowable flowable, functions.Function mapper) {
        super(flowable);
        this.mode = 0;
        this.parameter = mapper;
        // Integer.MAX_VALUE makes MaybeFlatMapSubscriber request Long.MAX_VALUE upstream and never
        // replenish.
        this.prefetch = Integer.MAX_VALUE;
    }

    public FlowableSourceWrapper(reactive.Flowable flowable, reactive.Scheduler scheduler, int prefetch) {
        super(flowable);
        this.mode = 2;
        this.parameter = scheduler;
        this.prefetch = prefetch;
    }
}
