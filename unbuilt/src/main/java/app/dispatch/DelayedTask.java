/*
 * Runnable that captures a target, an int method value and a long param, and on run sends them to
 * one of three calls chosen by kind, casting the target to the type that call needs.
 */
package app.dispatch;

import com.inmobi.media.Z6;
import com.inmobi.media.k7_2;

import yads.aj3;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long param;
    public final int method;

    public DelayedTask(Object target, int method, int kind, long param) {
        this.kind = kind;
        this.target = target;
        this.param = param;
        this.method = method;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((aj3) this.target).b(this.method, this.param);
                return;
            case 1:
                ((aj3) this.target).a(this.param, this.method);
                return;
            default:
                k7_2.b((Z6) this.target, this.param, this.method);
                return;
        }
    }

    /**
     * Convenience constructor fixed to kind 0 that takes a typed aj3 target.
     */
    public DelayedTask(aj3 target, int method, long param) {
        this.kind = 0;
        this.target = target;
        this.method = method;
        this.param = param;
    }
}
