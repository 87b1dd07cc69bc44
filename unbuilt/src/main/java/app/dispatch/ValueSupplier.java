/*
 * w43 supplier that returns nj_2.a(index) for kind 0 and nj_2.b(index) otherwise, making that call
 * on every get.
 */
package app.dispatch;

import yads.nj_2;
import yads.w43;

public final class ValueSupplier implements w43 {
    public final int kind;
    public final int index;

    public ValueSupplier(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return nj_2.a(this.index);
            default:
                return nj_2.b(this.index);
        }
    }
}
