/*
 * kf1 callback that passes a stored xe_2 source and na0 target, plus the invoked argument cast to
 * ze_2, to one of four static ib0 methods chosen by kind.
 */
package app.dispatch;

import yads.ib0;
import yads.kf1;
import yads.na0;
import yads.xe_2;
import yads.ze_2;

public final class ParamInvoker implements kf1 {
    public final int kind;
    public final xe_2 source;
    public final na0 target;

    public ParamInvoker(xe_2 source, na0 target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void invoke(Object arg) {
        // The mapping is not in letter order: kind 0 calls ib0.c, kind 1 ib0.d, kind 2 ib0.a and
        // every other kind ib0.b.
        switch (this.kind) {
            case 0:
                ib0.c(this.source, this.target, (ze_2) arg);
                return;
            case 1:
                ib0.d(this.source, this.target, (ze_2) arg);
                return;
            case 2:
                ib0.a(this.source, this.target, (ze_2) arg);
                return;
            default:
                ib0.b(this.source, this.target, (ze_2) arg);
                return;
        }
    }
}
