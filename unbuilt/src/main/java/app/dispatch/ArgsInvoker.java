/*
 * kf1 callback that takes the object it is invoked with, casts it to ze_2, and passes it with a
 * stored source, tag and start/end pair to one of two static ib0 methods chosen by kind.
 */
package app.dispatch;

import yads.ib0;
import yads.kf1;
import yads.xe_2;
import yads.ze_2;

public final class ArgsInvoker implements kf1 {
    public final int kind;
    public final xe_2 source;
    public final String tag;
    public final long start;
    public final long end;

    public ArgsInvoker(xe_2 source, String tag, long start, long end, int kind) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object arg) {
        // Kind 0 goes to ib0.a and every other kind to ib0.b; an argument that is not a ze_2
        // throws ClassCastException before either call.
        switch (this.kind) {
            case 0:
                long endTime = this.end;
                ze_2 event = (ze_2) arg;
                ib0.a(this.source, this.tag, this.start, endTime, event);
                return;
            default:
                long finishTime = this.end;
                ze_2 target = (ze_2) arg;
                ib0.b(this.source, this.tag, this.start, finishTime, target);
                return;
        }
    }
}
