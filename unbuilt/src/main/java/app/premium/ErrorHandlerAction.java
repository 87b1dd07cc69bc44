/*
 * Handles a Throwable callback by setting loadingState to false and then clearing errorState to
 * null; both modes do the same, and the error itself is not stored.
 */
package app.premium;

import i1.a1;

public final class ErrorHandlerAction implements bl.c_2 {
    public final int mode;
    public final a1 loadingState;
    public final a1 errorState;

    public ErrorHandlerAction(a1 mutableState, a1 errorState, int mode) {
        this.mode = mode;
        this.loadingState = mutableState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        // The cast runs before the switch, so an argument that is neither null nor a Throwable
        // throws ClassCastException and leaves both states unchanged.
        Throwable error = (Throwable) value;
        switch (mode) {
            case 0: {
                Boolean hidden = Boolean.FALSE;
                loadingState.setValue(hidden);
                errorState.setValue(null);
                break;
            }
            default: {
                Boolean hidden = Boolean.FALSE;
                loadingState.setValue(hidden);
                errorState.setValue(null);
                break;
            }
        }
        return ok.a0_2.a;
    }
}
