/*
 * Stores four untyped values and a kind so that a Function2 can draw one of three things: a
 * SubscribeTeamDialog for kind 0, a plan entry for kind 1 whose click handler combines a Plan with
 * three a1 holders and is drawn through e1.n_2.r, or, for any other kind, a box that runs the
 * given content and then hands a reset action to a u0.c_2. Each branch casts the four slots to its
 * own types, so the stored values must match the kind that invoke reads.
 */
package app.predictions.ui;

import app.premium.PremiumComposableLambdas;

import billing.Plan;

import app.fling.n2_2;

import app.core2.c3_2;
import app.core2.p6_2;

import i1.a1;
import i1.o1_2;
import i1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u2.s0_2;
import u2.z_2;

public final class StatefulComposable implements Function2 {
    public final Object name;
    public final Object state;
    public final Object callback;
    public final Object action;
    public final int kind;

    /**
     * Kind 0 should come only from the second constructor, because this one stores an a1 in state
     * and the kind 0 branch casts state to String, which throws for a non-null a1.
     */
    public StatefulComposable(Object name, a1 state, Object callback, Object action, int kind) {
        this.kind = kind;
        this.name = name;
        this.state = state;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Kind is always 0 here, so the four arguments are read back as the dialog's inputs in this
     * order.
     */
    public StatefulComposable(String selectedTeamLeagueId, String teamName, Function1 onSubscribe, Function0 onDismiss, int ignored) {
        this.kind = 0;
        this.name = selectedTeamLeagueId;
        this.state = teamName;
        this.callback = onSubscribe;
        this.action = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    String selectedTeamLeagueId = (String) name;
                    String teamName = (String) state;
                    Function1 onSubscribe = (Function1) callback;
                    Function0 onDismiss = (Function0) action;
                    u_2 composer = (u_2) composerObj;
                    // E gets 3073 here, and changedObj is not read, so this branch never reaches O
                    // or R.
                    PredictionComposablesKt.SubscribeTeamDialog(selectedTeamLeagueId, teamName, onSubscribe, onDismiss, composer, i1.k_2.E(3073));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Plan plan = (Plan) name;
                    a1 mutableState = (a1) state;
                    a1 onPlanIdChange = (a1) callback;
                    a1 onPrivacyClick = (a1) action;
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Kind 1 and the default kind gate on changedObj: changed 2 gives O (0, false)
                    // and changed 3 gives (1, true), and on false only R runs.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // Only plan is checked through h: the c3_2 with 3 is rebuilt when plan
                        // changed or L returns i1.p_2.a, so new a1 holders passed with the same
                        // plan keep the handler that L returned.
                        boolean planChanged = composer.h(plan);
                        Object onClick = composer.L();
                        if (planChanged || onClick == i1.p_2.a) {
                            onClick = new c3_2(plan, mutableState, onPlanIdChange, onPrivacyClick, 3);
                            composer.h0(onClick);
                        }
                        // The handler reaches e1.n_2.r with
                        // PremiumComposableLambdas.planButtonContent as content and the same
                        // 805306368 and 510 that ContentComposable uses for kind 0.
                        e1.n_2.r((Function0) onClick, null, false, null, null, null, PremiumComposableLambdas.planButtonContent, composer, 805306368, 510);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default kind expects a w1.p_2, an a1, a q1.d_2 and a u0.c_2 in slot
                    // order.
                    w1.p_2 modifier = (w1.p_2) name;
                    a1 mutableState = (a1) state;
                    q1.d_2 content = (q1.d_2) callback;
                    u0.c_2 actionBox = (u0.c_2) action;
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // With no dependency check, the n2_2 built from mutableState and 6 is
                        // created only when L returns empty, and it is passed with modifier to
                        // z_2.m to form the box modifier.
                        Object stateUpdater = composer.L();
                        i1.h_2 empty = i1.p_2.a;
                        if (stateUpdater == empty) {
                            stateUpdater = new n2_2(mutableState, 6);
                            composer.h0(stateUpdater);
                        }
                        w1.p_2 boxModifier = z_2.m(modifier, (Function1) stateUpdater);
                        // true is passed to g0.m_2.d here, whereas ScreenComposable's boxes pass
                        // false.
                        s0_2 measurePolicy = g0.m_2.d(w1.c_2.b, true);
                        int hashCode = Long.hashCode(composer.T);
                        o1_2 localMap = composer.l();
                        w1.p_2 materialized = w1.a_2.c(composer, boxModifier);
                        w2.f_2 constructor = w2.g_2.b;
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        i1.k_2.B(w2.g_2.f, composer, measurePolicy);
                        i1.k_2.B(w2.g_2.e, composer, localMap);
                        i1.k_2.t(composer, hashCode, w2.g_2.g);
                        i1.k_2.x(composer, w2.g_2.h);
                        i1.k_2.B(w2.g_2.d, composer, materialized);
                        // content runs with 0 inside the box; after that, the reset action, a p6_2
                        // with mutableState and 16 built under the same empty check, goes to
                        // actionBox.b with 6, and both come before p(true).
                        content.invoke(composer, Integer.valueOf(0));
                        Object resetAction = composer.L();
                        if (resetAction == empty) {
                            resetAction = new p6_2(mutableState, 16);
                            composer.h0(resetAction);
                        }
                        actionBox.b((Function0) resetAction, composer, 6);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
