/*
 * Joins the int-searchable queue contract with Subscription in one type and adds no members.
 */
package queue;

import app.callback.Subscription;

public interface CombinedQueue extends IntQueue, Subscription {
}
