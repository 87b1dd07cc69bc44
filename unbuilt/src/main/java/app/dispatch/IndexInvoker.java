/*
 * Holds a source and an int index and forwards both, with the argument given to invoke, to one of
 * four static ib0 routines. The final kind field picks the routine once and for all at
 * construction.
 */
package app.dispatch;

import yads.ib0;
import yads.kf1;
import yads.xe_2;
import yads.ze_2;

public final class IndexInvoker implements kf1 {
    public final int kind;
    public final xe_2 source;
    /**
     * Passed to every ib0 routine unchanged; this class does no range check on it.
     */
    public final int index;

    /**
     * Argument order is source, index, then kind.
     */
    public IndexInvoker(xe_2 source, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void invoke(Object arg) {
        // Kinds 0, 1 and 2 pick ib0.d, b and a; any other kind uses ib0.c. The argument must be a
        // ze_2.
        switch (this.kind) {
            case 0:
                ib0.d(this.source, this.index, (ze_2) arg);
                return;
            case 1:
                ib0.b(this.source, this.index, (ze_2) arg);
                return;
            case 2:
                ib0.a(this.source, this.index, (ze_2) arg);
                return;
            default:
                ib0.c(this.source, this.index, (ze_2) arg);
                return;
        }
    }
}
