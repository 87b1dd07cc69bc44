/*
 * Runnable that carries a name and a start/end pair of longs and, when run, calls b(name, start,
 * end) on a target whose type depends on kind.
 */
package app.dispatch;

import yads.aj3;
import yads.al_2;

public final class RangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final long start;
    public final long end;

    /**
     * The target is stored as Object, so kind and target must agree: kind 0 needs an aj3 and any
     * other kind an al_2, or run throws ClassCastException.
     */
    public RangeTask(Object target, String name, long begin, long finish, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.start = begin;
        this.end = finish;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                aj3 primary = (aj3) this.target;
                primary.b(this.name, this.start, this.end);
                return;
            default:
                al_2 secondary = (al_2) this.target;
                secondary.b(this.name, this.start, this.end);
                return;
        }
    }
}
