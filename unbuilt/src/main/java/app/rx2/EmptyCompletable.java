/*
 * Completable that completes each subscriber at once; one shared instance serves all of them.
 */
package app.rx2;

import handles.EmptyHandle;

import reactive.CompletableTask;
import reactive.CompletionObserver;

/** Shared instance of a complete-only Completable. */
public final class EmptyCompletable extends CompletableTask {
  public static final EmptyCompletable instance = new EmptyCompletable();

  @Override
  public final void subscribeActual(CompletionObserver observer) {
    // The handle is delivered before onComplete, so the observer has it before the terminal
    // signal.
    observer.onSubscribe(EmptyHandle.INSTANCE);
    observer.onComplete();
  }
}
