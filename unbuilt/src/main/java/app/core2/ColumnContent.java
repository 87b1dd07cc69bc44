/*
 * Builds a title, body and footer from the stored settings each time it is invoked with a composer
 * and change flags, then hands them to ContentHelper.renderLayout together with the host's
 * AnimationController. Each piece is a TitleContent, BodyContent or FooterContent wrapped by
 * q1.i_2.c under its own fixed integer. A TaskDispatcher built for the host is kept through the
 * composer between calls and passed on as the layout's action. When the composer's O check returns
 * false, nothing is built and R is called instead.
 */
package app.core2;

import app.core.TaskDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final and set once, so one instance always renders the same settings; a change
 * means creating a new instance.
 */
public final class ColumnContent implements Function2 {

    public final AnimationHost host;
    public final q1.d_2 header;
    public final float titleSpacing;
    public final float bodySpacing;
    public final boolean expanded;
    public final d2.m0_2 border;
    public final long contentColor;
    public final long borderColor;
    public final float cornerRadius;
    public final float strokeWidth;
    public final Function2 content;
    public final q1.d_2 footer;
    public final Function3 footerContent;

    public ColumnContent(
            AnimationHost host,
            q1.d_2 header,
            float titleSpacing,
            float bodySpacing,
            boolean expanded,
            d2.m0_2 border,
            long contentColor,
            long borderColor,
            float cornerRadius,
            float strokeWidth,
            Function2 content,
            q1.d_2 footer,
            Function3 footerContent
    ) {
        this.host = host;
        this.header = header;
        this.titleSpacing = titleSpacing;
        this.bodySpacing = bodySpacing;
        this.expanded = expanded;
        this.border = border;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.content = content;
        this.footer = footer;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 and the low two bits feed the O check: changed 2 gives O(0, false), 3 gives O(1,
        // true), and 0 gives O(0, true).
        int flags = ((Number) changed).intValue();
        i1.u_2 comp = (i1.u_2) composer;

        if (comp.O((flags & 1), ((flags & 3) != 2))) {

            AnimationController state = host.controller;

            // titleSpacing goes to both the title and the body, so one value sets the spacing in
            // both pieces.
            q1.d_2 title = q1.i_2.c(
                    -519581786,
                    new TitleContent(header, titleSpacing),
                    comp
            );

            Function2 resolvedContent = content;
            q1.d_2 resolvedFooter = footer;

            q1.d_2 box = q1.i_2.c(
                    -815624571,
                    new BodyContent(
                            host,
                            titleSpacing,
                            bodySpacing,
                            expanded,
                            border,
                            contentColor,
                            borderColor,
                            cornerRadius,
                            strokeWidth,
                            resolvedContent,
                            resolvedFooter
                    ),
                    comp
            );

            Function3 resolvedFooterContent = footerContent;

            q1.d_2 footerInsets = q1.i_2.c(
                    -1111667356,
                    new FooterContent(0, resolvedFooterContent, host),
                    comp
            );

            // The dispatcher is rebuilt and stored with h0 only when f reports the host as changed
            // or L returns the sentinel i1.p_2.a; otherwise the object returned by L is reused, so
            // repeated calls with the same host pass the same action.
            boolean hostChanged = comp.f(host);

            Object rememberedAction = comp.L();

            if (hostChanged || rememberedAction == i1.p_2.a) {
                rememberedAction = new TaskDispatcher(7, host);
                comp.h0(rememberedAction);
            }

            Function0 action = (Function0) rememberedAction;

            ContentHelper.renderLayout(
                    title,
                    box,
                    footerInsets,
                    action,
                    state,
                    comp,
                    3504
            );

        } else {
            comp.R();
        }

        return Unit.INSTANCE;
    }
}
