/*
 * Decides at subscription time, by kind, how to use the source: run it as an action (0), call it
 * as a callable (1), or subscribe it as a LiftCompletable with the observer wrapped in a
 * TaggedValue. For kinds 0 and 1, the observer first gets a releasable, and that releasable's
 * state decides whether the outcome still reaches the observer.
 */
package app.rx2;

import league.LeagueMapper;

import tasks.CallableTask;

import animation.TaggedValue;

import actions.CheckedAction;
import disposables.RunnableReleasable;
import functions.NoOps;
import plugins.ErrorHooks;
import reactive.CompletableTask;
import reactive.CompletionObserver;

/** Completable that runs an action, calls a callable or subscribes a wrapped completable, depending on kind. */
public final class ActionCompletable extends CompletableTask {

	/** The action, callable or completable to use */
	public final Object source;

	/** Selects how the source is used */
	public final int kind;

	public ActionCompletable(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final void subscribeActual(CompletionObserver observer) {
		switch (kind) {
			case 0: {
				// Wraps an empty runnable, so releasing only marks the handle; the work still
				// runs, and the isReleased checks then hold back the signals.
				final RunnableReleasable disposable = new RunnableReleasable(NoOps.EMPTY_RUNNABLE);
				observer.onSubscribe(disposable);
				try {
					((CheckedAction) source).run();
				} catch (Throwable ex) {
					LeagueMapper.throwIfFatal(ex);
					if (!disposable.isReleased()) {
						observer.onError(ex);
					} else {
						// The observer has already released, so the error goes to ErrorHooks
						// instead of to the observer.
						ErrorHooks.onError(ex);
					}
					return;
				}
				if (!disposable.isReleased()) {
					observer.onComplete();
				}
				break;
			}
			case 1: {
				final RunnableReleasable disposable = new RunnableReleasable(NoOps.EMPTY_RUNNABLE);
				observer.onSubscribe(disposable);
				// The callable's return value is discarded; only success or failure is signalled.
				try {
					((CallableTask)source).call();
				} catch (Throwable ex) {
					LeagueMapper.throwIfFatal(ex);
					if (!disposable.isReleased()) {
						observer.onError(ex);
					} else {
						ErrorHooks.onError(ex);
					}
					return;
				}
				if (!disposable.isReleased()) {
					observer.onComplete();
				}
				break;
			}
			// Any kind other than 0 or 1 casts the source to LiftCompletable, so a source of
			// another type throws ClassCastException here.
			default: ((LiftCompletable) source).subscribe(new TaggedValue(this, observer));
		}
	}
}
