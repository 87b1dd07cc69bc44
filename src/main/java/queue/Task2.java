/*
 * Narrows the raw Callable type and adds no members of its own.
 */
package queue;

import java.util.concurrent.Callable;

public interface Task2 extends Callable {
}
