/*
 * Groups the decay spec, the spline spec and the velocityLimit holder for a fling. The
 * deceleration value is wrapped in a FloatState.
 */
package animation;

import runtime.FloatState;

public final class FlingConfig {
    public final DecayAnimationSpec decay;
    public final FloatState deceleration;
    public final SplineAnimationSpec splineSpec;
    public final EffectHolder velocityLimit;

    public FlingConfig(DecayAnimationSpec decayAnimationSpec, SplineAnimationSpec splineAnimationSpec, float deceleration, EffectHolder velocityLimit) {
        this.decay = decayAnimationSpec;
        this.splineSpec = splineAnimationSpec;
        // Only deceleration goes into a state object; the other three arguments are stored as
        // given.
        this.deceleration = new FloatState(deceleration);
        this.velocityLimit = velocityLimit;
    }
}
