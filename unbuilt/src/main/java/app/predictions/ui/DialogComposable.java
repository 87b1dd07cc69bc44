/*
 * Holds the five strings, two callbacks and the modifier that PredictionComposablesKt.MatchCard
 * needs, and repeats that call each time it is invoked with a composer, so the card can be drawn
 * again later with the same inputs.
 */
package app.predictions.ui;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w1.p_2;

public final class DialogComposable implements Function2 {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final Function0 onConfirm;
    public final p_2 modifier;
    public final Function0 onDismiss;

    public DialogComposable(String text1, String text2, String text3, String text4, String text5, Function0 onConfirm, p_2 modifier, Function0 onDismiss, int ignored) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int flags = i1.k_2.E(1);
        // Arguments go to MatchCard in constructor order, so swapping any of text1 to text5, or
        // onConfirm and onDismiss, at construction changes what MatchCard receives; changedObj is
        // not read.
        PredictionComposablesKt.MatchCard(this.text1, this.text2, this.text3, this.text4, this.text5, this.onConfirm, this.modifier, this.onDismiss, (u_2) composerObj, flags);
        return Unit.INSTANCE;
    }
}
