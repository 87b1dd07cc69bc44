/*
 * Runnable that, when run, passes its stored na0 argument to one of two methods on its aj3 target.
 */
package app.dispatch;

import yads.aj3;
import yads.na0;

public final class TargetArgRunnable implements Runnable {
    public final int kind;
    public final aj3 target;
    public final na0 arg;

    public TargetArgRunnable(aj3 target, na0 arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kind 0 calls d and any other kind calls c, the reverse of AlTask's pairing.
        switch (this.kind) {
            case 0:
                this.target.d(this.arg);
                return;
            default:
                this.target.c(this.arg);
                return;
        }
    }
}
