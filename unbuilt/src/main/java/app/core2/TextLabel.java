/*
 * Renders its stored string through TextRenderer.renderText in one of two forms, chosen by mode.
 * Mode 0 passes a null style with mask 262142. Any other mode passes the style held by the
 * ContentStyleHolder that the composer's j returns for ContentLocals.LocalStyle, with mask 131070.
 * Both forms skip rendering and call R when O, given bit 0 and the test (changed & 3) != 2,
 * returns false.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabel implements Function2 {
    public final String text;
    /**
     * SlotContent builds instances with mode 0, the form that passes no style.
     */
    public final int mode;

    public TextLabel(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0: {
                i1.u_2 composer = (i1.u_2) composerObj;
                int changed = ((Number) changedObj).intValue();

                // changed 2 gives O(0, false), 3 gives O(1, true), and 0 gives O(0, true).
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    TextRenderer.renderText(
                            text, null, 0L, 0L, null,
                            0L, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }

            default: {
                i1.u_2 composer = (i1.u_2) composerObj;
                int changed = ((Number) changedObj).intValue();

                if (composer.O(changed & 1, (changed & 3) != 2)) {

                    // The style is looked up on every invoke that passes the check; a value of
                    // another type from j fails the cast with ClassCastException.
                    ContentStyleHolder styleHolder =
                            (ContentStyleHolder) composer.j(ContentLocals.LocalStyle);

                    h3.l0_2 resolvedStyle = styleHolder.style;

                    TextRenderer.renderText(
                            text, null, 0L, 0L, null,
                            0L, null, 0L, 0, false,
                            0, 0, resolvedStyle, composer, 0, 0, 131070
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
