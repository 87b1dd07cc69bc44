/*
 * kf1 callback that casts each invoked value to ke2 and hands it, together with one stored ae2
 * target, to one of nine static xn0 methods selected by kind.
 */
package app.dispatch;

import yads.ae2;
import yads.ke2;
import yads.kf1;
import yads.xn0;

public final class ConfigInvoker implements kf1 {
    public final int kind;
    public final ae2 target;

    public ConfigInvoker(ae2 adapter, int kind) {
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public final void invoke(Object value) {
        // Kinds 0 through 7 map in order to xn0.a through xn0.h, so kind 3 calls xn0.d; every
        // other kind, whether negative or 8 and above, calls xn0.i.
        switch (this.kind) {
            case 0:
                xn0.a(this.target, (ke2) value);
                return;
            case 1:
                xn0.b(this.target, (ke2) value);
                return;
            case 2:
                xn0.c(this.target, (ke2) value);
                return;
            case 3:
                xn0.d(this.target, (ke2) value);
                return;
            case 4:
                xn0.e(this.target, (ke2) value);
                return;
            case 5:
                xn0.f(this.target, (ke2) value);
                return;
            case 6:
                xn0.g(this.target, (ke2) value);
                return;
            case 7:
                xn0.h(this.target, (ke2) value);
                return;
            default:
                xn0.i(this.target, (ke2) value);
                return;
        }
    }
}
