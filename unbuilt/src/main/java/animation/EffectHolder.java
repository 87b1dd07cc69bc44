/*
 * Wraps a single PairFunction in a holder with a final field.
 */
package animation;

import function.PairFunction;

public final class EffectHolder {
    public final PairFunction dispatcher;

    public EffectHolder(PairFunction dispatcher) {
        this.dispatcher = dispatcher;
    }
}
