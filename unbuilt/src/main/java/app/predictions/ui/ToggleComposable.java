/*
 * Captures a string and a modifier so that one of two badge calls can be repeated from a
 * Function2: kind 0 calls MatchStatusBadge and any other kind calls ShowMatchBadge, each with the
 * tag first and the composer cast to u_2.
 */
package app.predictions.ui;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w1.p_2;

public final class ToggleComposable implements Function2 {
    public final String tag;
    public final p_2 modifier;
    public final int kind;

    public ToggleComposable(int ignored, int kind, String tag, p_2 modifier) {
        this.kind = kind;
        this.tag = tag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                int flags = i1.k_2.E(1);
                String status = this.tag;
                p_2 modifier = this.modifier;
                PredictionComposablesKt.MatchStatusBadge(status, modifier, (u_2) composerObj, flags);
                return Unit.INSTANCE;
            default:
                // The badge branch passes 7 to E where the status branch passes 1, and neither
                // branch reads changedObj.
                int badgeFlags = i1.k_2.E(7);
                String name = this.tag;
                p_2 badgeModifier = this.modifier;
                PredictionComposablesKt.ShowMatchBadge(name, badgeModifier, (u_2) composerObj, badgeFlags);
                return Unit.INSTANCE;
        }
    }
}
