/*
 * Holds one full set of frame arguments and, when invoked with a composer, passes them in a fixed
 * order to one of two renderers chosen by mode. Mode 0 calls ContentLayout.renderFrame and any
 * other value calls ContentHelper.renderPanel; both receive the same thirteen values followed by
 * the composer and two flag words. Both paths set bit 0 of changedBits and convert the result
 * through i1.k_2.E before passing it on.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {
    public final Function0 header;
    public final q1.d_2 shape;
    public final w1.p_2 modifier;
    public final Function2 content;
    public final Function2 footer;
    public final Function2 body;
    public final d2.m0_2 border;
    public final long backgroundColor;
    public final long borderColor;
    public final long contentColor;
    public final long titleColor;
    public final float elevation;
    public final x3.u_2 insets;
    /**
     * Both bit words are stored as given; invoke derives the flags it passes on from them at call
     * time.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Mode 0 selects renderFrame; any other value, negative ones included, selects renderPanel.
     */
    public final int mode;

    public LayoutContent(
            Function0 header,
            q1.d_2 shape,
            w1.p_2 modifier,
            Function2 content,
            Function2 footer,
            Function2 body,
            d2.m0_2 border,
            long backgroundColor,
            long borderColor,
            long contentColor,
            long titleColor,
            float elevation,
            x3.u_2 insets,
            int changedBits,
            int defaultBits,
            int mode
    ) {
        this.mode = mode;
        this.header = header;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.footer = footer;
        this.body = body;
        this.border = border;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.elevation = elevation;
        this.insets = insets;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.u_2 comp = (i1.u_2) composer;

        switch (mode) {

            case 0: {
                // Forcing bit 0 means changedBits 0x10 enters E as 0x11, and 0x11 enters
                // unchanged.
                int changedParam = changedBits | 1;
                int defaultParam = defaultBits;

                int changedUpdated =
                        i1.k_2.E(changedParam);

                // Only this path converts defaultBits through E.
                int defaultUpdated =
                        i1.k_2.E(defaultParam);

                Function0 header = this.header;
                q1.d_2 shape = this.shape;
                w1.p_2 modifier = this.modifier;
                Function2 content = this.content;

                Function2 footer = this.footer;

                ContentLayout.renderFrame(
                        header,
                        shape,
                        modifier,
                        content,
                        footer,
                        body,
                        border,
                        backgroundColor,
                        borderColor,
                        contentColor,
                        titleColor,
                        elevation,
                        insets,
                        comp,
                        changedUpdated,
                        defaultUpdated
                );

                return Unit.INSTANCE;
            }

            default: {
                int changedParam = changedBits | 1;

                int changedUpdated =
                        i1.k_2.E(changedParam);

                Function0 header = this.header;
                q1.d_2 shape = this.shape;
                w1.p_2 modifier = this.modifier;
                Function2 content = this.content;
                Function2 footer = this.footer;
                Function2 body = this.body;

                // Unlike mode 0, defaultBits reaches renderPanel exactly as it was stored, without
                // passing through E.
                ContentHelper.renderPanel(
                        header,
                        shape,
                        modifier,
                        content,
                        footer,
                        body,
                        border,
                        backgroundColor,
                        borderColor,
                        contentColor,
                        titleColor,
                        elevation,
                        insets,
                        comp,
                        changedUpdated,
                        defaultBits
                );

                return Unit.INSTANCE;
            }
        }
    }
}
