/*
 * Draws a padded list of plan cards by passing a modifier, content padding, a spacing of 16 and a
 * content lambda to rg.l.c. The lambda is a PlanCardItems object holding the color scheme,
 * subscription manager, context and eight a1 state holders, and it is kept in the composer between
 * passes. A new PlanCardItems is made only when a change is reported for colorScheme,
 * subscriptionManager or context, or when nothing is stored yet.
 */
package app.premium;

import android.content.Context;

import billing.SubscriptionManager;

import g0.f1_2;
import g0.x0_2;

import i1.a1;
import i1.x2_2;

public final class PlanCardContent implements bl.e_2 {
    public final float padding;
    public final x2_2 colorScheme;
    public final SubscriptionManager subscriptionManager;
    public final Context context;
    public final a1 loadingState;
    public final a1 errorState;
    public final a1 dialogState;
    public final a1 timerState;
    public final a1 infoState;
    public final a1 labelState;
    public final a1 statusState;
    public final a1 positionState;

    public PlanCardContent(float padding, x2_2 colorScheme, SubscriptionManager subscriptionManager, Context context, a1 loadingState, a1 errorState, a1 dialogState, a1 timerState, a1 infoState, a1 labelState, a1 statusState, a1 positionState) {
        this.padding = padding;
        this.colorScheme = colorScheme;
        this.subscriptionManager = subscriptionManager;
        this.context = context;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dialogState = dialogState;
        this.timerState = timerState;
        this.infoState = infoState;
        this.labelState = labelState;
        this.statusState = statusState;
        this.positionState = positionState;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        int changed = (Integer) state;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            g0.z_2 fillModifier = f1_2.b;
            float sidePadding = 20;
            w1.p_2 modifier = g0.c_2.o(fillModifier, sidePadding, 0.0F, 2);
            // Only this.padding varies here. It sits outside the remembered lambda, so a new
            // padding value takes effect on the next pass without rebuilding PlanCardItems.
            x0_2 contentPadding = g0.c_2.c(5, sidePadding, this.padding);
            g0.g_2 arrangement = g0.i_2.g(16);
            x2_2 colorScheme = this.colorScheme;
            boolean changedColors = composer.f(colorScheme);
            SubscriptionManager subscriptionManager = this.subscriptionManager;
            // The non-short-circuit | makes composer.f and composer.h run for each input on every
            // pass, even after an earlier check has already returned true.
            boolean changedManager = changedColors | composer.h(subscriptionManager);
            Context context = this.context;
            boolean changedContext = changedManager | composer.h(context);
            // Reuse the remembered content lambda unless one of its inputs changed.
            Object rememberedValue = composer.L();
            // The a1 state holders are handed to PlanCardItems but not compared, so a pass where
            // only they differ keeps the earlier PlanCardItems.
            if (changedContext || rememberedValue == i1.p_2.a) {
                PlanCardItems items = new PlanCardItems(colorScheme, subscriptionManager, this.loadingState, errorState, context, dialogState, timerState, infoState, labelState, statusState, positionState);
                composer.h0(items);
                rememberedValue = items;
            }
            rg.l.c(modifier, null, contentPadding, arrangement, null, null, false, null, (bl.c_2) rememberedValue, composer, 24966, 490);
        } else {
            composer.R();
        }
        return ok.a0_2.a;
    }
}
