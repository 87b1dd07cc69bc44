/*
 * Stores a w1.p_2, a float and a long color and, on invoke, passes them with the composer to
 * ContentHelper.renderSwitchOn when mode is 0, or to renderSwitchOff for any other mode. The flag
 * passed on is always i1.k_2.E(1), so the changed values given to the constructor and to invoke
 * never reach either renderer.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {

    public final w1.p_2 shape;
    public final float elevation;
    public final long color;

    /**
     * Only the value 0 selects renderSwitchOn; every other value selects renderSwitchOff.
     */
    public final int mode;

    public SwitchContent(w1.p_2 shape, float elevation, long color, int changed, int mode) {
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 composerRef;
        int merged;

        switch (mode) {
            case 0: {
                composerRef = (i1.u_2) composer;
                merged = i1.k_2.E(1);

                ContentHelper.renderSwitchOn(shape, elevation, color, composerRef, merged);
                break;
            }

            default: {
                composerRef = (i1.u_2) composer;
                merged = i1.k_2.E(1);

                ContentHelper.renderSwitchOff(shape, elevation, color, composerRef, merged);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
