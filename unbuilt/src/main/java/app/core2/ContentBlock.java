/*
 * Captures every argument of a content block and, when invoked with a composer, forwards them in
 * the same order to ContentBuilders.buildContentBlock. The two stored bit words are converted
 * through i1.k_2.E at call time, with bit 0 of changedBits forced on first. The composer is the
 * only invocation argument that reaches the builder.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
    public final boolean enabled;
    public final w1.p_2 content;
    public final Function0<Unit> onClick;
    public final boolean clip;
    public final q1.d_2 shape;
    public final h3.l0_2 textStyle;
    public final d2.m0_2 border;
    public final ContentSlot leading;
    public final ContentSlotAlt trailing;
    public final b0.f0_2 colors;
    public final float elevation;
    public final g0.v0_2 contentPadding;
    /**
     * Both bit words are stored as given; the conversion through i1.k_2.E is repeated on every
     * invoke rather than done once here.
     */
    public final int changedBits;
    public final int defaultBits;

    public ContentBlock(boolean enabled, w1.p_2 content, Function0<Unit> onClick,
                        boolean clip, q1.d_2 shape,
                        h3.l0_2 textStyle, d2.m0_2 border,
                        ContentSlot leading, ContentSlotAlt trailing,
                        b0.f0_2 colors, float elevation,
                        g0.v0_2 contentPadding,
                        int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.clip = clip;
        this.shape = shape;
        this.textStyle = textStyle;
        this.border = border;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 c = (i1.u_2) composer;

        // Setting bit 0 first means changedBits 6 becomes 7 before E, while a value that already
        // has bit 0 set enters E unchanged; defaultBits gets no such change.
        int afterMask = i1.k_2.E(changedBits | 1);
        int defaultsMask = i1.k_2.E(defaultBits);

        ContentBuilders.buildContentBlock(
                enabled, content, onClick, clip, shape,
                textStyle, border, leading, trailing,
                colors, elevation, contentPadding,
                c, afterMask, defaultsMask
        );

        return Unit.INSTANCE;
    }
}
