/*
 * Sets a zero initial slot and, during class initialization, creates four ThreadLocal instances in
 * a local array.
 */
package app.time;

public abstract class ThreadLocalSlots {
    public static final int initialSlot;

    static {
        initialSlot = 0;
        ThreadLocal[] values = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            values[i] = new ThreadLocal();
        }
    }
}
