/*
 * Turns two Function0 values into a Function2 that draws one of five things, chosen by kind. Kinds
 * 0 and 2 build the same e1.n_2.e layout around a PredictionsPair of the two functions and differ
 * only in the pair's last argument and the key given to q1.i_2.c. Kind 1 calls LeagueHeader, kind
 * 3 calls NotificationPermissionDialog, and any other kind calls PremiumComposables.TermsFooter,
 * each with both functions.
 */
package app.predictions.ui;

import app.premium.PremiumComposables;

import app.core2.i1_2;
import app.core2.j1_2;

import g0.f1_2;

import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairComposable implements Function2 {
    public final Function0 primary;
    public final Function0 secondary;
    public final int kind;

    public PairComposable(Function0 primary, Function0 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PairComposable(Function0 primary, Function0 secondary, int ignored, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Kinds 0 and 2 gate on changedObj in the same way: O gets changed & 1 and
                    // (changed & 3) != 2, and when it returns false only R runs.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // The color handed to e1.n_2.s is field p of the i1_2 value read through
                        // j1_2.a; the PredictionsPair gets 0 here and 1 in kind 2, and each kind
                        // passes its own key to q1.i_2.c.
                        e1.n_2.e(f1_2.a, m0.e_2.a(24), e1.n_2.s(((i1_2) composer.j(j1_2.a)).p, composer, 0), e1.n_2.t(8, 62),
                                q1.i_2.c(-164285062, new PredictionsPair(this.primary, this.secondary, 0), composer), composer, 196614, 16);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kinds 1 and 3 and the default pass the fixed constants 7, 49 and 1 to E, and
                    // none of them reads changedObj.
                    int flags = i1.k_2.E(7);
                    u_2 composer = (u_2) composerObj;
                    PredictionComposablesKt.LeagueHeader(this.primary, this.secondary, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    Function0 primary = this.primary;
                    Function0 secondary = this.secondary;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        e1.n_2.e(f1_2.a, m0.e_2.a(24), e1.n_2.s(((i1_2) composer.j(j1_2.a)).p, composer, 0), e1.n_2.t(8, 62),
                                q1.i_2.c(-1714838676, new PredictionsPair(primary, secondary, 1), composer), composer, 196614, 16);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    u_2 composer = (u_2) composerObj;
                    int flags = i1.k_2.E(49);
                    PredictionComposablesKt.NotificationPermissionDialog(this.primary, this.secondary, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    u_2 composer = (u_2) composerObj;
                    int flags = i1.k_2.E(1);
                    PremiumComposables.TermsFooter(this.primary, this.secondary, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
