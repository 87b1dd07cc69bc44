/*
 * Runnable that, when run, passes its stored owner and g9_2 argument to one of two static ns
 * methods.
 */
package app.dispatch;

import yads.g9_2;
import yads.ns;

public final class OwnerRunnable implements Runnable {
    public final int kind;
    public final ns owner;
    public final g9_2 argument;

    public OwnerRunnable(ns owner, g9_2 argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 calls ns.a; every other kind calls ns.b.
        switch (this.kind) {
            case 0:
                ns.a(this.owner, this.argument);
                return;
            default:
                ns.b(this.owner, this.argument);
                return;
        }
    }
}
