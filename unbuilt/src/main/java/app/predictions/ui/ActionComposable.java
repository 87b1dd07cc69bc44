/*
 * Binds an action and a p_2 modifier so they can be rendered later through a Function2: invoke
 * picks one of two composables by kind and passes both of them the composer argument cast to u_2.
 */
package app.predictions.ui;

import app.premium.PremiumComposables;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w1.p_2;

public final class ActionComposable implements Function2 {
    public final Function0 action;
    public final p_2 modifier;
    public final int kind;

    public ActionComposable(Function0 action, p_2 modifier, int ignored, int kind) {
        this.kind = kind;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Kind 0 draws RevealPredictionCard; every other kind value, negative ones included,
        // reaches PaywallScreen, and neither branch reads changedObj.
        switch (this.kind) {
            case 0:
                int flags = i1.k_2.E(1);
                Function0 action = this.action;
                PredictionComposablesKt.RevealPredictionCard(action, this.modifier, (u_2) composerObj, flags);
                return Unit.INSTANCE;
            default:
                int paywallFlags = i1.k_2.E(1);
                Function0 paywallAction = this.action;
                PremiumComposables.PaywallScreen(paywallAction, this.modifier, (u_2) composerObj, paywallFlags);
                return Unit.INSTANCE;
        }
    }
}
