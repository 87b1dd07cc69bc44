/*
 * kf1 callback that forwards a stored xe_2 scope, the tf1 and fm1 values and the invoked argument,
 * cast to ze_2, to one of three static ib0 methods.
 */
package app.dispatch;

import yads.fm1;
import yads.ib0;
import yads.kf1;
import yads.tf1;
import yads.xe_2;
import yads.ze_2;

public final class TripleInvoker implements kf1 {
    public final int kind;
    public final xe_2 source;
    public final tf1 first;
    public final fm1 second;

    /**
     * The last constructor parameter becomes kind.
     */
    public TripleInvoker(xe_2 scope, tf1 first, fm1 second, int arg) {
        this.kind = arg;
        this.source = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 0 calls ib0.c, kind 1 calls ib0.a and every other kind calls ib0.b.
        switch (this.kind) {
            case 0:
                ib0.c(this.source, this.first, this.second, (ze_2) arg);
                return;
            case 1:
                ib0.a(this.source, this.first, this.second, (ze_2) arg);
                return;
            default:
                ib0.b(this.source, this.first, this.second, (ze_2) arg);
                return;
        }
    }
}
