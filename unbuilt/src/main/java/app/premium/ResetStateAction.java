/*
 * Sets visibleState to false and then writes flagState: mode 0 clears flagState to null, and every
 * other mode sets it to true.
 */
package app.premium;

import i1.a1;

public final class ResetStateAction implements bl.a_2 {
    public final int mode;
    public final a1 visibleState;
    public final a1 flagState;

    public ResetStateAction(a1 visibleState, a1 flagState, int mode) {
        this.mode = mode;
        this.visibleState = visibleState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ok.a0_2 unit = ok.a0_2.a;
        a1 flagState = this.flagState;
        a1 visibleState = this.visibleState;
        // Both modes return the same ok.a0_2.a value and differ only in what flagState receives;
        // for example, mode 1 leaves flagState holding TRUE.
        switch (mode) {
            case 0:
                visibleState.setValue(Boolean.FALSE);
                flagState.setValue(null);
                return unit;
            default:
                visibleState.setValue(Boolean.FALSE);
                flagState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
