/*
 * kf1 callback that passes a stored ae2 target and int index, with the invoked value cast to ke2,
 * to xn0.a for kind 0 or to xn0.b for any other kind.
 */
package app.dispatch;

import yads.ae2;
import yads.ke2;
import yads.kf1;
import yads.xn0;

public final class TargetIndexInvoker implements kf1 {
    public final int kind;
    public final ae2 target;
    public final int index;

    public TargetIndexInvoker(ae2 target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                xn0.a(this.target, this.index, (ke2) value);
                return;
            default:
                xn0.b(this.target, this.index, (ke2) value);
                return;
        }
    }
}
