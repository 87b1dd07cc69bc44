/*
 * kf1 callback that passes a stored xe_2 scope, kx0 source and ta0 target, plus the invoked
 * argument cast to ze_2, to one of two static ib0 methods.
 */
package app.dispatch;

import yads.ib0;
import yads.kf1;
import yads.kx0;
import yads.ta0;
import yads.xe_2;
import yads.ze_2;

public final class HelperInvoker implements kf1 {
    public final int kind;
    public final xe_2 scope;
    public final kx0 source;
    public final ta0 target;

    public HelperInvoker(xe_2 scope, kx0 source, ta0 target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 0 maps to ib0.b, while every other kind maps to ib0.a.
        switch (this.kind) {
            case 0:
                ib0.b(this.scope, this.source, this.target, (ze_2) arg);
                return;
            default:
                ib0.a(this.scope, this.source, this.target, (ze_2) arg);
                return;
        }
    }
}
