/*
 * Joins the int queue contract with DisposableResource and adds no members.
 */
package queue;

import app.disposable.DisposableResource;

public interface ChainedQueue extends IntQueue, DisposableResource {
}
