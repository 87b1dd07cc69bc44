/*
 * Runnable that, when run, passes its stored na0 parameter to one of two methods on its al_2
 * target, picked by the variant fixed at construction.
 */
package app.dispatch;

import yads.al_2;
import yads.na0;

public final class AlTask implements Runnable {
    public final int variant;
    public final al_2 target;
    public final na0 parameter;

    public AlTask(al_2 target, na0 value, int variant) {
        this.variant = variant;
        this.target = target;
        this.parameter = value;
    }

    @Override
    public final void run() {
        // Variant 0 selects c; every other value, including negatives, selects d.
        switch (this.variant) {
            case 0:
                this.target.c(this.parameter);
                return;
            default:
                this.target.d(this.parameter);
                return;
        }
    }
}
