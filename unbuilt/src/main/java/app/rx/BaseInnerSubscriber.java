/*
 * Abstract upstream subscriber that buffers items in a queue and leaves emission to subclasses.
 * onSubscribe uses either a fused queue from upstream or a bounded queue of its own. onNext and
 * onComplete only enqueue or mark the end and then call drain(). Subclasses supply drain() and
 * onStart(), and onStart() runs after the queue is set and before any request goes upstream.
 */
package app.rx;

import app.callback.Subscription;

import java.util.concurrent.atomic.AtomicInteger;

import queue.QueueFuseable;
import queue.QueueSubscription;
import queue.SimpleQueue;

public abstract class BaseInnerSubscriber extends AtomicInteger implements reactive.FlowableSubscriber, InnerSupport, Subscription {
    public final int prefetch;
    public final int limit;
    public final InnerSubscriber inner;
    public final functions.Function mapper;
    public final exceptions.AtomicThrowable errors;
    public SimpleQueue queue;
    public Subscription upstream;
    public int consumed;
    /**
     * Set when upstream has no more items, either by onComplete or at once under synchronous
     * fusion.
     */
    public volatile boolean stopped;
    public volatile boolean cancelled = false;
    public volatile boolean active;
    /**
     * 0 means a plain subscription that uses this object's own queue; 1 and 2 are the fusion modes
     * accepted in onSubscribe.
     */
    public int sourceMode = 0;

    public BaseInnerSubscriber(functions.Function mapper, int prefetch) {
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.limit = prefetch;
        this.inner = new InnerSubscriber(this);
        this.errors = new exceptions.AtomicThrowable();
    }

    @Override // reactive.FlowableSubscriber
    public final void onComplete() {
        this.stopped = true;
        drain();
    }

    public abstract void drain();

    @Override // reactive.FlowableSubscriber
    public final void onNext(Object obj) {
        // In mode 2 the item is not offered, because the fused upstream queue already holds it.
        // Otherwise a full queue cancels upstream and sends an IllegalStateException to onError.
        if (this.sourceMode != 2 && !this.queue.offer(obj)) {
            this.upstream.cancel();
            onError(new IllegalStateException("Queue full?!"));
            return;
        }
        drain();
    }

    @Override // reactive.FlowableSubscriber
    public final void onSubscribe(Subscription subscription) {
        if (subscriptions.SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                QueueFuseable fuseable = (QueueSubscription) subscription;
                int mode = fuseable.requestFusion(7);
                // Mode 1: the fused queue already holds every item; mode 2: items arrive asynchronously.
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = fuseable;
                    // This mode makes no request, and stopped is set before the first drain() so
                    // that drain() already sees the source as ended.
                    this.stopped = true;
                    onStart();
                    drain();
                    return;
                } else if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = fuseable;
                    onStart();
                    subscription.request(this.prefetch);
                    return;
                }
            }
            // Any other fusion answer, or a subscription that is not a QueueSubscription, falls
            // back to a new SpscArrayQueue built with prefetch, and prefetch items are requested.
            this.queue = new spsc.SpscArrayQueue(this.prefetch);
            onStart();
            subscription.request(this.prefetch);
        }
    }

    public abstract void onStart();
}
