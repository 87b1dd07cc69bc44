/*
 * Reacts to an AnimationController in one of two ways, chosen by which constructor built the
 * object. Mode 0 calls the controller's onVisibility with Hidden, and only on true passes a
 * StateCollectLambda to nl.b0_2.t and attaches an AnimationCallback carrying onDone to the result.
 * Mode 1 branches on the state's ordinal: ordinal 1 calls onDone directly, and every other ordinal
 * passes a StateCollectLambda to nl.b0_2.t instead.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchedAction implements Function0 {
    public final int mode;
    public final AnimationController state;
    public final Function0<Unit> onDone;
    public final nl.z_2 scope;

    /**
     * The two constructors differ only in parameter order: (state, scope, onDone) selects mode 0
     * and (state, onDone, scope) selects mode 1.
     */
    public LaunchedAction(AnimationController state, nl.z_2 scope, Function0 onDone) {
        this.mode = 0;
        this.state = state;
        this.scope = scope;
        this.onDone = onDone;
    }

    public LaunchedAction(AnimationController state, Function0 onDone, nl.z_2 scope) {
        this.mode = 1;
        this.state = state;
        this.onDone = onDone;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            if ((Boolean) state.visibility.onVisibility.invoke(VisibilityValue.Hidden)) {
                StateCollectLambda collector =
                        new StateCollectLambda(state, null, 9);

                nl.b0_2.t(scope, null, collector, 3).z(
                        new AnimationCallback(state, onDone, 0)
                );
            }

            return Unit.INSTANCE;
        }

        // mode == 1
        int stateId = state.getState().ordinal();

        // onDone runs immediately only for ordinal 1; ordinal 2 uses collector tag 10 and any
        // other ordinal tag 11, and neither of those receives onDone.
        if (stateId == 1) {
            onDone.invoke();
            return Unit.INSTANCE;
        }

        if (stateId == 2) {
            StateCollectLambda collector =
                    new StateCollectLambda(state, null, 10);

            nl.b0_2.t(scope, null, collector, 3);
            return Unit.INSTANCE;
        }

        StateCollectLambda collector =
                new StateCollectLambda(state, null, 11);

        nl.b0_2.t(scope, null, collector, 3);
        return Unit.INSTANCE;
    }
}
