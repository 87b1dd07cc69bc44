/*
 * Holds nine stored arguments and replays them in constructor order through
 * ContentBuilders.buildToggle each time it is invoked with a composer. The flag passed on is
 * always i1.k_2.E(385), whatever the constructor's changedBits or the invoke's changed argument.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final q1.d_2 shape;
    public final w1.p_2 modifier;
    public final boolean checked;
    public final d2.m0_2 interactionSource;
    /**
     * The fields named colors, shape2 and elevation hold a ContentSlot, a ContentSlotAlt and a
     * b0.f0_2; they go to buildToggle as its seventh to ninth arguments, by position only.
     */
    public final ContentSlot colors;
    public final ContentSlotAlt shape2;
    public final b0.f0_2 elevation;

    public TextContent(boolean enabled, Function0<Unit> onClick, q1.d_2 shape, w1.p_2 modifier, boolean checked,
                       d2.m0_2 interactionSource, ContentSlot colors, ContentSlotAlt shape2, b0.f0_2 elevation,
                       int changedBits) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape2 = shape2;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 comp = (i1.u_2) composer;

        // The constant 385 is converted afresh on each call, so every instance passes buildToggle
        // the same flag.
        int computedChanged = i1.k_2.E(385);

        ContentBuilders.buildToggle(
                enabled,
                onClick,
                shape,
                modifier,
                checked,
                interactionSource,
                colors,
                shape2,
                elevation,
                comp,
                computedChanged
        );

        return Unit.INSTANCE;
    }
}
