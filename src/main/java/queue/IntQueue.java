/*
 * Extends the queue contract with a lookup of an int item's position.
 */
package queue;

public interface IntQueue extends Queue {
    int indexOf(int item);
}
