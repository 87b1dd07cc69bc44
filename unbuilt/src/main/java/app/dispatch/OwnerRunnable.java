package app.dispatch;

import yads.g9_2;
import yads.ns;

public final class OwnerRunnable implements Runnable {
    public final int kind;
    public final ns owner;
    public final g9_2 argument;

    public OwnerRunnable(ns base, g9_2 arg, int tag) {
        this.kind = tag;
        this.owner = base;
        this.argument = arg;
    }

    @Override
    public final void run() {
        // Kind 0 runs ns.a and every other kind ns.b, both with the same owner and argument.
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
