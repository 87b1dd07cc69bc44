/*
 * Places four lists of u2.h1_2 items in a scope by calling u2.g1_2.l with an x and a y for each
 * item. startItems share an x that centres their largest b value within containerWidth, clamped at
 * 0, and a y of 0. endItems share an x that centres their largest b and a y equal to a target
 * value minus their largest c. leadingItems go at (0, topOffset) and trailingItems at (0, 0). The
 * target value depends on the controller's state: ordinal 2 converts widthProvider's float through
 * dl.a_2.H, ordinals 0 and 1 use fixedWidth, and any other ordinal throws InvalidStateException.
 */
package app.core2;

import java.util.ArrayList;

import app.errors.InvalidStateException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlacementRunnable implements Function1 {

    public final ArrayList startItems;
    public final int containerWidth;
    public final ArrayList endItems;
    public final AnimationController controller;
    public final Function0 widthProvider;
    public final int fixedWidth;
    public final ArrayList leadingItems;
    public final ArrayList trailingItems;
    public final int topOffset;

    public PlacementRunnable(
            ArrayList startItems,
            int containerWidth,
            ArrayList endItems,
            AnimationController controller,
            Function0 widthProvider,
            int fixedWidth,
            ArrayList leadingItems,
            ArrayList trailingItems,
            int topOffset
    ) {
        this.startItems = startItems;
        this.containerWidth = containerWidth;
        this.endItems = endItems;
        this.controller = controller;
        this.widthProvider = widthProvider;
        this.fixedWidth = fixedWidth;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.topOffset = topOffset;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        u2.g1_2 scope = (u2.g1_2) scopeObj;

        ArrayList<?> metrics = startItems;

        // The running maximum starts at element 0, so an empty list gives null and then a width of
        // 0.
        Integer maxStart =
                metrics.isEmpty()
                        ? null
                        : ((u2.h1_2) metrics.get(0)).b;

        if (!metrics.isEmpty()) {
            int last =
                    rm.g_2.B(metrics);

            // The loop runs up to rm.g_2.B(metrics), inclusive.
            for (int i = 1; i <= last; i++) {
                Integer cur =
                        ((u2.h1_2) metrics.get(i)).b;

                if (cur.compareTo(maxStart) > 0) {
                    maxStart = cur;
                }
            }
        }

        int width =
                maxStart != null ? maxStart : 0;

        // With containerWidth 300 and widest start item 100, startOffset is 100; a start item
        // wider than the container gives 0 rather than a negative value.
        int startOffset =
                Math.max(0, (containerWidth - width) / 2);

        metrics = endItems;

        Integer maxWidth =
                metrics.isEmpty()
                        ? null
                        : ((u2.h1_2) metrics.get(0)).b;

        if (!metrics.isEmpty()) {
            int last =
                    rm.g_2.B(metrics);

            for (int i = 1; i <= last; i++) {
                Integer cur =
                        ((u2.h1_2) metrics.get(i)).b;

                if (cur.compareTo(maxWidth) > 0) {
                    maxWidth = cur;
                }
            }
        }

        int maxWidth2 =
                maxWidth != null ? maxWidth : 0;

        Integer maxHeight = null;

        // Heights come from the c values of endItems only; start, leading and trailing items do
        // not affect the y used for end items.
        if (!metrics.isEmpty()) {
            maxHeight =
                    ((u2.h1_2) metrics.get(0)).c;

            int last =
                    rm.g_2.B(metrics);

            for (int i = 1; i <= last; i++) {
                Integer cur =
                        ((u2.h1_2) metrics.get(i)).c;

                if (cur.compareTo(maxHeight) > 0) {
                    maxHeight = cur;
                }
            }
        }

        int maxHeight2 =
                maxHeight != null ? maxHeight : 0;

        // There is no clamp here: an end item 260 wide in a 200-wide container gives x of -30.
        int centerX =
                (containerWidth - maxWidth2) / 2;

        AnimationController state = controller;

        int targetY;

        switch (state.getState().ordinal()) {
            case 2: {
                targetY =
                        dl.a_2.H(
                                ((Number) widthProvider.invoke()).floatValue()
                        );
                break;
            }

            case 0:
            case 1: {
                targetY = fixedWidth;
                break;
            }

            default:
                throw new InvalidStateException(9);
        }

        int x = centerX;
        // With a target of 500 and a tallest end item of 80, every end item is placed at y 420.
        int y = targetY - maxHeight2;

        // Calls to u2.g1_2.l happen in a fixed order: leading items, then trailing, start and end
        // items, each list in index order.
        ArrayList<u2.h1_2> startList = leadingItems;

        for (int i = 0, size = startList.size(); i < size; i++) {
            u2.g1_2.l(
                    scope,
                    startList.get(i),
                    0,
                    topOffset
            );
        }

        ArrayList<u2.h1_2> trailingList = trailingItems;

        for (int i = 0, size = trailingList.size(); i < size; i++) {
            u2.g1_2.l(
                    scope,
                    trailingList.get(i),
                    0,
                    0
            );
        }

        ArrayList<u2.h1_2> hostStart = startItems;

        for (int i = 0, size = hostStart.size(); i < size; i++) {
            u2.g1_2.l(
                    scope,
                    hostStart.get(i),
                    startOffset,
                    0
            );
        }

        ArrayList<u2.h1_2> hostEnd = endItems;

        for (int i = 0, size = hostEnd.size(); i < size; i++) {
            u2.g1_2.l(
                    scope,
                    hostEnd.get(i),
                    x,
                    y
            );
        }

        return Unit.INSTANCE;
    }
}
