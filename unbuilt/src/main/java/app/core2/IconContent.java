/*
 * Stores the parameters of a label and replays them through ContentBuilders.buildLabel whenever it
 * is invoked with a composer. The flag passed on is always i1.k_2.E(1), so it stays the same for
 * every instance and every call, whatever the stored values or the incoming changed argument.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {

    public final q1.d_2 painter;
    public final h3.l0_2 modifier;
    public final long tint;
    public final long backgroundColor;
    public final long contentColor;
    public final float size;
    public final g0.v0_2 padding;

    public IconContent(
            q1.d_2 painter,
            h3.l0_2 modifier,
            long tint,
            long backgroundColor,
            long contentColor,
            float size,
            g0.v0_2 padding,
            int changed
    ) {
        this.painter = painter;

        this.modifier = modifier;

        this.tint = tint;

        this.backgroundColor = backgroundColor;

        this.contentColor = contentColor;

        this.size = size;

        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 composerRef = (i1.u_2) composer;
        // E is called with the constant 1 each time, so every invoke hands buildLabel the same
        // flag value.
        int computedChanged = i1.k_2.E(1);

        ContentBuilders.buildLabel(
                painter,
                modifier,
                tint,
                backgroundColor,
                contentColor,
                size,
                padding,
                composerRef,
                computedChanged
        );

        return Unit.INSTANCE;
    }
}
