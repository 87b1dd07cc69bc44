/*
 * Adapter that forwards each of its three methods to the wrapped xn0: a goes to a, b goes to b and
 * invoke goes to c, with Object arguments cast to ke2 on the way.
 */
package app.dispatch;

import yads.ao0;
import yads.bo0;
import yads.bw0;
import yads.ke2;
import yads.kf1;
import yads.lf1;
import yads.xn0;

public final class DelegatingListener implements kf1, lf1, bo0 {
    public final xn0 target;

    public DelegatingListener(xn0 analyticsListener) {
        this.target = analyticsListener;
    }

    @Override
    public void a(Object param1, bw0 param2) {
        this.target.a((ke2) param1, param2);
    }

    public void b(ao0 event) {
        this.target.b(event);
    }

    @Override
    public void invoke(Object value) {
        this.target.c((ke2) value);
    }
}
