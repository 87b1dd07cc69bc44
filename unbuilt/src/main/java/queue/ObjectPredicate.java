/*
 * Extends an item subscriber with a test that returns a boolean for an item.
 */
package queue;

import app.observer.ItemSubscriber;

public interface ObjectPredicate extends ItemSubscriber {
    boolean test(Object item);
}
