/*
 * Wraps one Function0 as a Function2 that draws according to kind: kind 0 passes it to e1.n_2.r
 * with ExitDialogLambda as content, kind 1 passes it to PremiumComposables.ContentSurface, and any
 * other kind passes it to SectionHeader.
 */
package app.predictions.ui;

import app.premium.PremiumComposables;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final Function0 content;
    public final int kind;

    /**
     * This constructor fixes kind at 0, so invoke always takes the e1.n_2.r path.
     */
    public ContentComposable(Function0 content) {
        this.kind = 0;
        this.content = content;
    }

    public ContentComposable(Function0 content, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                u_2 composer = (u_2) composerObj;
                int changed = (Integer) changedObj;
                // Only kind 0 reads changedObj: O gets changed & 1 and whether changed & 3 differs
                // from 2, so changed 2 gives (0, false) and changed 3 gives (1, true); on false
                // only R runs and r is skipped.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q1.d_2 dialogContent = PredictionComposablesKt.ExitDialogLambda;
                    e1.n_2.r(this.content, null, false, null, null, null, dialogContent, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                int flags = i1.k_2.E(1);
                Function0 content = this.content;
                PremiumComposables.ContentSurface(content, (u_2) composerObj, flags);
                return Unit.INSTANCE;
            default:
                int headerFlags = i1.k_2.E(1);
                Function0 headerContent = this.content;
                PremiumComposables.SectionHeader(headerContent, (u_2) composerObj, headerFlags);
                return Unit.INSTANCE;
        }
    }
}
