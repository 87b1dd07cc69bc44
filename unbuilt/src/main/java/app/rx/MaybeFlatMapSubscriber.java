/*
 * Maps each upstream item to a MaybeSource, subscribes an inner observer to it, and merges the
 * results into one downstream while honouring its requests. Results go into a lazily created
 * SpscLinkedArrayQueue. drain() uses this object's own AtomicInteger value as a work-in-progress
 * counter, so only one thread runs drainLoop() at a time and calls that arrive meanwhile just
 * raise the counter. active counts the upstream plus each subscribed source, and the stream ends
 * when active is zero and the queue is empty. Errors gather in errors and end the stream as soon
 * as drainLoop sees them.
 */
package app.rx;

import app.callback.Subscription;

import mappers.LeagueMapper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMapSubscriber extends AtomicInteger implements reactive.FlowableSubscriber, Subscription {
    public final reactive.FlowableSubscriber downstream;
    /**
     * Set by cancel(). drainLoop treats it as cancellation, clearing the queue and returning
     * without a terminal signal.
     */
    public volatile boolean done;
    public final exceptions.AtomicThrowable errors;
    public final functions.Function mapper;
    public final int prefetch;
    public final AtomicLong requested;
    public final sj.a_2 set;
    public Subscription upstream;
    /**
     * Starts at 1 for the upstream itself; onNext adds one per mapped source, and upstream
     * onComplete or onError removes the initial one.
     */
    public final AtomicInteger active = new AtomicInteger(1);
    public final AtomicReference queue = new AtomicReference();

    public MaybeFlatMapSubscriber(reactive.FlowableSubscriber downstream, functions.Function mapper, int prefetch) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.requested = new AtomicLong();
        this.set = new sj.a_2(0);
        this.errors = new exceptions.AtomicThrowable();
    }

    public final void clearQueue() {
        spsc.SpscLinkedArrayQueue linkedQueue = (spsc.SpscLinkedArrayQueue) this.queue.get();
        if (linkedQueue != null) {
            linkedQueue.clear();
        }
    }

    public final void drain() {
        // A non-zero previous value means another thread is draining, and the increment makes that
        // thread loop once more.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    public final void drainLoop() {
        boolean sourcesDone;
        reactive.FlowableSubscriber subscriber = this.downstream;
        // missed is the work this pass accounts for; subtracting it at the end gives zero only if
        // no drain() call arrived in between.
        int missed = 1;
        while (true) {
            long requestedAmount = this.requested.get();
            long emitted = 0;
            while (true) {
                // Emits while demand remains. For each item it checks cancellation first, then any
                // error, then whether all sources are done with an empty queue.
                if (emitted == requestedAmount) {
                    break;
                } else if (this.done) {
                    clearQueue();
                    return;
                } else if (((Throwable) this.errors.get()) != null) {
                    Throwable error = exceptions.ExceptionHelper.terminate(this.errors);
                    clearQueue();
                    subscriber.onError(error);
                    return;
                } else {
                    if (this.active.get() == 0) {
                        sourcesDone = true;
                    } else {
                        sourcesDone = false;
                    }
                    spsc.SpscLinkedArrayQueue linkedQueue = (spsc.SpscLinkedArrayQueue) this.queue.get();
                    Object poll = linkedQueue != null ? linkedQueue.poll() : null;
                    boolean empty = poll == null;
                    if (sourcesDone && empty) {
                        Throwable error = exceptions.ExceptionHelper.terminate(this.errors);
                        if (error != null) {
                            subscriber.onError(error);
                            return;
                        } else {
                            subscriber.onComplete();
                            return;
                        }
                    } else if (empty) {
                        break;
                    } else {
                        subscriber.onNext(poll);
                        emitted++;
                    }
                }
            }
            // With demand used up, the terminal state is still checked without polling, so
            // completion or an error can reach downstream even when requested is zero.
            if (emitted == requestedAmount) {
                if (this.done) {
                    clearQueue();
                    return;
                } else if (((Throwable) this.errors.get()) != null) {
                    Throwable error = exceptions.ExceptionHelper.terminate(this.errors);
                    clearQueue();
                    subscriber.onError(error);
                    return;
                } else {
                    boolean activeDone = this.active.get() == 0;
                    spsc.SpscLinkedArrayQueue linkedQueue = (spsc.SpscLinkedArrayQueue) this.queue.get();
                    boolean queueEmpty = linkedQueue == null || linkedQueue.isEmpty();
                    if (activeDone && queueEmpty) {
                        Throwable error = exceptions.ExceptionHelper.terminate(this.errors);
                        if (error != null) {
                            subscriber.onError(error);
                            return;
                        } else {
                            subscriber.onComplete();
                            return;
                        }
                    }
                }
            }
            // emitted is subtracted from requested, and with a bounded prefetch the same count is
            // requested upstream again. For example, with prefetch 4 the first request is 4, and
            // after 3 items are emitted, 3 more upstream items are requested.
            if (emitted != 0) {
                LeagueMapper.produced(this.requested, emitted);
                if (this.prefetch != Integer.MAX_VALUE) {
                    this.upstream.request(emitted);
                }
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /**
     * Returns the shared queue, creating it on first use. When two threads race, compareAndSet
     * lets only one new queue be installed, and the other thread loops and returns the installed
     * one.
     */
    public final spsc.SpscLinkedArrayQueue getOrCreateQueue() {
        while (true) {
            AtomicReference atomicReference = this.queue;
            spsc.SpscLinkedArrayQueue current = (spsc.SpscLinkedArrayQueue) atomicReference.get();
            if (current != null) {
                return current;
            }
            spsc.SpscLinkedArrayQueue created = new spsc.SpscLinkedArrayQueue(reactive.Flowable.BUFFER_SIZE);
            do {
                if (atomicReference.compareAndSet(null, created)) {
                    return created;
                }
            } while (atomicReference.get() == null);
        }
    }

    @Override // app.callback.Subscription
    public final void cancel() {
        // done doubles as the cancelled flag, stopping drainLoop and keeping onNext from
        // subscribing new inner sources.
        this.done = true;
        this.upstream.cancel();
        this.set.c();
    }

    @Override // reactive.FlowableSubscriber
    public final void onSubscribe(Subscription subscription) {
        if (subscriptions.SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Downstream receives this subscription before any upstream request, so it can already
            // request or cancel.
            this.downstream.onSubscribe(this);
            int i = this.prefetch;
            // A prefetch of Integer.MAX_VALUE means unbounded: Long.MAX_VALUE is requested once,
            // and drainLoop never replenishes.
            if (i == Integer.MAX_VALUE) {
                subscription.request(Long.MAX_VALUE);
            } else {
                subscription.request(i);
            }
        }
    }

    @Override // reactive.FlowableSubscriber
    public final void onComplete() {
        // Only removes the upstream's count; any counts that onNext added for mapped sources stay
        // in place.
        this.active.decrementAndGet();
        drain();
    }

    @Override // reactive.FlowableSubscriber
    public final void onError(Throwable error) {
        this.active.decrementAndGet();
        // When addThrowable returns false, the error goes to RxJavaPlugins.onError instead of
        // downstream. Otherwise set.c() runs and drain() delivers the error.
        if (exceptions.ExceptionHelper.addThrowable(this.errors, error)) {
            this.set.c();
            drain();
            return;
        }
        plugins.RxJavaPlugins.onError(error);
    }

    @Override // reactive.FlowableSubscriber
    public final void onNext(Object value) {
        reactive.MaybeSource maybeSource;
        try {
            // A mapper that throws or returns null cancels upstream and is reported through
            // onError, with throwIfFatal run first.
            Object apply = this.mapper.apply(value);
            wj.a_2.requireNonNull(apply, "The mapper returned a null MaybeSource");
            maybeSource = (reactive.MaybeSource) apply;
        } catch (Throwable error) {
            LeagueMapper.throwIfFatal(error);
            this.upstream.cancel();
            onError(error);
            return;
        }
        // active is raised before subscribing, so the stream cannot look finished while this
        // source is being set up. The source is subscribed only if not cancelled and set.a(inner)
        // returns true.
        this.active.getAndIncrement();
        bk.c_2 inner = new bk.c_2(this, 1);
        if (!this.done && this.set.a(inner)) {
            maybeSource.subscribe(inner);
        }
    }

    @Override // app.callback.Subscription
    public final void request(long n) {
        // Invalid amounts are rejected by validate; valid ones are added to requested, and drain()
        // delivers any queued values.
        if (subscriptions.SubscriptionHelper.validate(n)) {
            LeagueMapper.add(this.requested, n);
            drain();
        }
    }
}
