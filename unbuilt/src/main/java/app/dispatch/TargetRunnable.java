/*
 * Runnable that calls the no-argument method a of its np2 target when kind is 0, and b for any
 * other kind.
 */
package app.dispatch;

import yads.np2;

public final class TargetRunnable implements Runnable {
    public final int kind;
    public final np2 target;

    public TargetRunnable(np2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.a();
                return;
            default:
                this.target.b();
                return;
        }
    }
}
