/*
 * Records a System.nanoTime reading at class initialization, plus a zero initial value.
 */
package app.time;

public abstract class Clock {
    public static final int initialValue;
    public static final long startNanos;

    static {
        initialValue = 0;
        startNanos = System.nanoTime();
    }
}
