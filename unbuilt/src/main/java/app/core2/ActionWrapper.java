/*
 * Runs a wrapped Kotlin no-argument function in one of several modes fixed at construction, and
 * turns its outcome into a return value. Modes 0, 1 and 3 and any other value discard the
 * function's result, while mode 2 passes it through unchanged.
 */
package app.core2;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int mode;
    public final Function0 action;

    public ActionWrapper(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 return Boolean true and need a non-null action; mode 3 and any other value
        // skip a null action and return Unit.
        switch (mode) {
            case 0:
                action.invoke();
                return true;

            case 1:
                action.invoke();
                return true;

            case 2:
                try {
                    return action.invoke();
                } catch (Exception e) {
                    // The action may throw this checked exception without declaring it
                    if (e instanceof SSLPeerUnverifiedException) {
                        // Only this one exception type is swapped for pk.t_2.b; any other
                        // exception propagates.
                        return pk.t_2.b;
                    }
                    throw e;
                }

            case 3:
                if (action != null) action.invoke();
                return Unit.INSTANCE;

            default:
                if (action != null) action.invoke();
                return Unit.INSTANCE;
        }
    }
}
