/*
 * Holds one value state made by StateFactory, starting from a PackedOffset of 0L.
 */
package animation;

import runtime.StateFactory;
import runtime.VelocityVector;
import unit.PackedOffset;

public final class AnimatableState implements ValueHolder {
    public final VelocityVector value = StateFactory.stateOf(new PackedOffset(0L));
}
