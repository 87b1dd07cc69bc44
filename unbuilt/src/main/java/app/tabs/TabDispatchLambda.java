/*
 * Adapts a boolean and a Callback0 into a two-argument composable callback: invoke takes the
 * composer from its first argument and hands flag, source and changed flags 1 to the composable
 * that kind selects.
 */
package app.tabs;

import common.NoResult;

import functions.Callback0;
import functions.Callback2;

import app.premium.PremiumComposables;

import runtime.ComposerSupport;
import runtime.UiComposer;

/**
 * Renders the header action for kind 0 and the premium card for any other kind.
 */
public final class TabDispatchLambda implements Callback2 {
    // Selects which composable this lambda renders
    public final int kind;

    public TabDispatchLambda(boolean flag, Callback0 source, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.source = source;
    }

    public final boolean flag;
    public final Callback0 source;

    @Override
    public final Object invoke(Object value, Object state) {
        int kind = this.kind;
        // The first argument must be a UiComposer and the second an Integer, or a
        // ClassCastException is thrown before either composable runs.
        UiComposer composer = (UiComposer) value;
        ((Integer) state).getClass();
        switch (kind) {
            case 0:
                TabScreen.HeaderAction(this.flag, this.source, composer, ComposerSupport.changedFlags(1));
                return NoResult.VALUE;
            default:
                PremiumComposables.PremiumCard(this.flag, this.source, composer, ComposerSupport.changedFlags(1));
                return NoResult.VALUE;
        }
    }
}
