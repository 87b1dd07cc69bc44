/*
 * Declares a minimal queue contract: clear, an emptiness check, and offer and poll of untyped
 * items.
 */
package queue;

public interface Queue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}
