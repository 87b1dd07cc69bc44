/*
 * Captures a modifier and two int values so that EmptyAnchor can be called again later from a
 * Function2 with the same inputs.
 */
package app.predictions.ui;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w1.p_2;

public final class FlagsComposable implements Function2 {
    public final p_2 modifier;
    public final int changed;
    public final int defaults;

    public FlagsComposable(p_2 modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The stored changed value is ORed with 1 before E, so 4 becomes 5 and 5 stays 5; defaults
        // is passed through untouched.
        int flags = i1.k_2.E(this.changed | 1);
        PredictionComposablesKt.EmptyAnchor(this.modifier, (u_2) composerObj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
