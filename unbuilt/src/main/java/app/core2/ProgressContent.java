/*
 * Stores two long values, a clip flag and a q1.d_2, and on invoke passes them with the composer to
 * ContentHelpers.renderProgressBar. The last argument is changedBits with bit 0 forced on,
 * converted through i1.k_2.E; for example 4 enters E as 5.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final long startValue;
    public final long endValue;
    public final boolean clip;
    public final q1.d_2 brush;
    public final int changedBits;

    public ProgressContent(long startValue, long endValue, boolean clip, q1.d_2 brush, int changedBits) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.clip = clip;
        this.brush = brush;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 composerRef = (i1.u_2) composer;
        int computed = i1.k_2.E(changedBits | 1);

        ContentHelpers.renderProgressBar(startValue, endValue, clip, brush, composerRef, computed);
        return Unit.INSTANCE;
    }
}
