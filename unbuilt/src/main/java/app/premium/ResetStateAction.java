package app.premium;

import i1.a1;

/**
 * Every mode sets visibleState to false first. Mode 0 then clears flagState to null; any other
 * mode sets it to true.
 */
public final class ResetStateAction implements bl.a_2 {
    public final int mode;
    public final a1 visibleState;
    public final a1 flagState;

    public ResetStateAction(a1 mutableState, a1 mutableState2, int i) {
        this.mode = i;
        this.visibleState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ok.a0_2 unit = ok.a0_2.a;
        a1 mutableState = this.flagState;
        a1 mutableState2 = this.visibleState;
        switch (mode) {
            case 0:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(null);
                return unit;
            default:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
