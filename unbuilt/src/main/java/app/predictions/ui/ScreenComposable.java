/*
 * Renders one of two screens from seven untyped slots chosen by kind, and each branch casts the
 * slots to the types it needs. Kind 0 lays out a row with an icon and a box that holds a text
 * field and a placeholder, which is shown only while the value is empty; trailing content built
 * around onClear follows the box. Any other kind lays out a full-size column whose weighted box
 * holds HomeScreen, then emits a dialog for each of three state holders that is set. Lambdas are
 * built only when L returns the i1.p_2.a marker or a watched input is reported changed, and are
 * then stored with h0.
 */
package app.predictions.ui;

import app.home.HomeScreenKt;
import app.main.ActivityAction;
import app.main.ActivityDialogContent;
import app.main.DialogContent;
import app.main.DialogInfo;
import app.premium.StatePairAction;
import app.theme.ColorKt;

import app.compose.coroutines.v_2;

import b2.w_2;

import com.cyrelix.suretips.MainActivity;

import d2.o0_2;
import d2.t_2;

import app.core2.i1_2;
import app.core2.j1_2;
import app.core2.j2_2;
import app.core2.m6_2;
import app.core2.p6_2;
import app.core2.x6_2;
import app.core2.y6_2;

import g0.b1;
import g0.c1;
import g0.d1_2;
import g0.f1_2;
import g0.n0_2;
import g0.s_2;
import g0.z_2;

import app.ui.compose.l0_2;

import i1.a1;
import i1.o1_2;
import i1.u_2;
import i1.x2_2;
import i1.y2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n0.h0_2;
import n0.i0_2;

import u2.s0_2;

import x2.f2_2;

import animation.p0_2;
import animation.y_2;

public final class ScreenComposable implements Function2 {
    /**
     * What each field means depends on kind: in kind 0, text is the field value, label the
     * placeholder and state the focus requester, while in the other kind they hold the launcher,
     * the activity and the loading state.
     */
    public final Object text;
    public final Object label;
    public final Object state;
    public final Object viewModel;
    public final Object items;
    public final Object callback;
    public final Object action;
    public final int kind;

    /**
     * Arguments are stored one to one with no check, so a slot of the wrong type fails only with
     * ClassCastException when invoke casts it for the chosen kind.
     */
    public ScreenComposable(Object text, Object label, Object state, Object viewModel, Object items, Object callback, Object action, int kind) {
        this.kind = kind;
        this.text = text;
        this.label = label;
        this.state = state;
        this.viewModel = viewModel;
        this.items = items;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        // empty is compared with each value returned by composer.L to decide whether a lambda must
        // be created and stored with h0.
        i1.h_2 empty = i1.p_2.a;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects String, String, w_2, f2_2, b2.l, Function1 and Function0 in
                    // slot order; value must not be null, because its length is read for the
                    // placeholder and again for the trailing content.
                    String value = (String) this.text;
                    String placeholder = (String) this.label;
                    w_2 focusRequester = (w_2) this.state;
                    f2_2 keyboardController = (f2_2) this.viewModel;
                    b2.l focusManager = (b2.l) this.items;
                    Function1 onValueChange = (Function1) this.callback;
                    Function0 onClear = (Function0) this.action;
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    // changedObj must be an Integer; O gets changed & 1 and whether changed & 3
                    // differs from 2, so changed 2 gives (0, false) and changed 3 gives (1, true),
                    // and on false the whole row is skipped and a single R call is made instead.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // Row: leading icon, then a box holding the placeholder and the text field.
                        w1.m_2 modifierCompanion = w1.m_2.a;
                        w1.p_2 rowModifier = g0.c_2.o(modifierCompanion, 16, 0.0F, 2);
                        w1.g_2 verticalAlignment = w1.c_2.l;
                        c1 rowPolicy = b1.a(g0.i_2.a, verticalAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        o1_2 localMap = composer.l();
                        w1.p_2 materialized = w1.a_2.c(composer, rowModifier);
                        w2.f_2 constructor = w2.g_2.b;
                        // The row opens in a fixed order: a0, then k with the constructor when
                        // composer.S is true or k0 when it is false, then B for the measure policy
                        // and local map, t and x for the hash, and B for the modifier. The inner
                        // box repeats this sequence with its own values, using p8.a_2.n for the
                        // hash steps.
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        w2.e_2 setMeasurePolicy = w2.g_2.f;
                        i1.k_2.B(setMeasurePolicy, composer, rowPolicy);
                        w2.e_2 setLocalMap = w2.g_2.e;
                        i1.k_2.B(setLocalMap, composer, localMap);
                        Integer integer = hashCode;
                        w2.e_2 setHash = w2.g_2.g;
                        i1.k_2.t(composer, integer, setHash);
                        w2.d_2 applyHash = w2.g_2.h;
                        i1.k_2.x(composer, applyHash);
                        w2.e_2 setModifier = w2.g_2.d;
                        i1.k_2.B(setModifier, composer, materialized);
                        // The icon goes through j2_2.b with 20 passed to f1_2.f and field s of the
                        // i1_2 value read through j1_2.a as its color; the placeholder reuses that
                        // field, passed with 0.6F through t_2.b.
                        j2.f_2 icon = android.support.v4.media.session.a_2.v();
                        y2 localColorScheme = j1_2.a;
                        long iconColor = ((i1_2) composer.j(localColorScheme)).s;
                        j2_2.b(icon, null, f1_2.f(modifierCompanion, 20), iconColor, composer, 432, 0);
                        w1.p_2 boxModifier = g0.c_2.o(d1_2.a(d1_2.a, modifierCompanion), 12, 0.0F, 2);
                        s0_2 boxPolicy = g0.m_2.d(w1.c_2.e, false);
                        int boxHash = Long.hashCode(composer.T);
                        o1_2 boxLocalMap = composer.l();
                        w1.p_2 boxMaterialized = w1.a_2.c(composer, boxModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        i1.k_2.B(setMeasurePolicy, composer, boxPolicy);
                        i1.k_2.B(setLocalMap, composer, boxLocalMap);
                        p8.a_2.n(boxHash, composer, setHash, composer, applyHash);
                        i1.k_2.B(setModifier, composer, boxMaterialized);
                        // Each branch passes its own key to W, 935667804 with the placeholder and
                        // 932581382 without it, and both are followed by the same p(false).
                        if (value.length() == 0) {
                            composer.W(935667804);
                            l0_2 placeholderStyle = ((x6_2) composer.j(y6_2.a)).k;
                            m6_2.b(placeholder, null, t_2.b(0.6F, ((i1_2) composer.j(localColorScheme)).s), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    placeholderStyle, composer, 0, 0, 131066);
                        } else {
                            composer.W(932581382);
                        }
                        composer.p(false);
                        // The field's modifier links focusRequester through b2.d_2.j, and its
                        // style copies the k style read through y6_2.a with field q as the color;
                        // the cursor brush is built from ColorKt.AccentColor.
                        w1.p_2 fieldModifier = b2.d_2.j(f1_2.a, focusRequester);
                        l0_2 fieldStyle = l0_2.a(((x6_2) composer.j(y6_2.a)).k, ((i1_2) composer.j(localColorScheme)).q, 0L, null, null, 0L, 0L, null,
                                16777214);
                        o0_2 cursorBrush = new o0_2(ColorKt.AccentColor);
                        i0_2 keyboardOptions = new i0_2(119);
                        // The bitwise | ensures that f and h are both always called, whereas ||
                        // would skip h once f returned true; the done handler is rebuilt when
                        // either call reports a change or L returns empty.
                        boolean dependenciesChanged = composer.f(keyboardController) | composer.h(focusManager);
                        Object onDone = composer.L();
                        if (dependenciesChanged || onDone == empty) {
                            onDone = new b0.b_2(23, keyboardController, focusManager);
                            composer.h0(onDone);
                        }
                        Function1 doneAction = (Function1) onDone;
                        // The field always shows the value captured at construction, so an edit
                        // appears only after the caller creates a new instance with the updated
                        // text.
                        n0.f_2.a(value, onValueChange, fieldModifier, false, fieldStyle, keyboardOptions, new h0_2(doneAction, 47), true, 0, 0, null, null, cursorBrush, null, composer,
                                102236160);
                        // composer.p(true) is called once here, after the field, and once more
                        // after the trailing content, which receives onClear through b0.i0_2 with
                        // 1.
                        composer.p(true);
                        // Trailing content is visible only while the field holds text.
                        y_2.b(value.length() > 0, null, p0_2.b(null, 3).a(p0_2.a(null, null, 15)),
                                p0_2.c(null, 3).a(p0_2.d(null, null, 15)), null,
                                q1.i_2.c(-1060518226, new b0.i0_2(1, onClear), composer), composer, 1600518);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            default:
                {
                    // Any other kind expects e.o_2, MainActivity, x2_2 and four a1 holders in slot
                    // order; the holders are read here as the permission dialog, dismissed, alert
                    // and dialog info states.
                    e.o_2 launcher = (e.o_2) this.text;
                    MainActivity activity = (MainActivity) this.label;
                    x2_2 loadingState = (x2_2) this.state;
                    a1 permissionDialogState = (a1) this.viewModel;
                    a1 dismissedState = (a1) this.items;
                    a1 alertState = (a1) this.callback;
                    a1 dialogInfoState = (a1) this.action;
                    u_2 composer = (u_2) composerObj;
                    int changed = (Integer) changedObj;
                    // The gate is the same as in kind 0: when O returns false, only R runs, and
                    // neither HomeScreen nor any dialog is emitted.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // Column: weighted content box, followed by the dialogs that are currently shown.
                        z_2 fillMaxSize = f1_2.b;
                        // The column's policy comes from g0.r_2.a with g0.i_2.c and w1.c_2.n, its
                        // modifier is f1_2.b, and it opens with the same sequence as the kind 0
                        // row.
                        s_2 columnPolicy = g0.r_2.a(g0.i_2.c, w1.c_2.n, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        o1_2 localMap = composer.l();
                        w1.p_2 materialized = w1.a_2.c(composer, fillMaxSize);
                        w2.f_2 constructor = w2.g_2.b;
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        w2.e_2 setMeasurePolicy = w2.g_2.f;
                        i1.k_2.B(setMeasurePolicy, composer, columnPolicy);
                        w2.e_2 setLocalMap = w2.g_2.e;
                        i1.k_2.B(setLocalMap, composer, localMap);
                        Integer integer = hashCode;
                        w2.e_2 setHash = w2.g_2.g;
                        i1.k_2.t(composer, integer, setHash);
                        w2.d_2 applyHash = w2.g_2.h;
                        i1.k_2.x(composer, applyHash);
                        w2.e_2 setModifier = w2.g_2.d;
                        i1.k_2.B(setModifier, composer, materialized);
                        if (!(1.0F > 0.0)) {
                            h0.a_2.a("invalid weight; must be greater than zero");
                        }
                        n0_2 weight = new n0_2(1.0F, true);
                        s0_2 boxPolicy = g0.m_2.d(w1.c_2.b, false);
                        int boxHash = Long.hashCode(composer.T);
                        o1_2 boxLocalMap = composer.l();
                        w1.p_2 boxMaterialized = w1.a_2.c(composer, weight);
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        i1.k_2.B(setMeasurePolicy, composer, boxPolicy);
                        i1.k_2.B(setLocalMap, composer, boxLocalMap);
                        p8.a_2.n(boxHash, composer, setHash, composer, applyHash);
                        i1.k_2.B(setModifier, composer, boxMaterialized);
                        // loading is read from loadingState on every pass and passed to
                        // HomeScreen; the home action, an ActivityAction with 1, is rebuilt only
                        // when h reports that activity changed or L returns empty.
                        boolean loading = (Boolean) loadingState.getValue();
                        boolean activityChanged = composer.h(activity);
                        Object homeAction = composer.L();
                        if (activityChanged || homeAction == empty) {
                            homeAction = new ActivityAction(activity, 1);
                            composer.h0(homeAction);
                        }
                        HomeScreenKt.HomeScreen(loading, (Function0) homeAction, composer, 0);
                        // Both p(true) calls come right after HomeScreen, so the three dialog
                        // checks below follow them rather than sitting inside the weighted box.
                        composer.p(true);
                        composer.p(true);
                        // The dialogs are checked in a fixed order, permission, then alert, then
                        // dialog info, and each check is independent, so more than one dialog can
                        // be emitted in the same pass; when a dialog is not shown, W gets the
                        // shared key 1581422250.
                        if ((Boolean) permissionDialogState.getValue()) {
                            composer.W(1588118467);
                            boolean launcherChanged = composer.h(launcher);
                            Object onConfirm = composer.L();
                            if (launcherChanged || onConfirm == empty) {
                                // The confirm action, a v_2 with 29, launcher and
                                // permissionDialogState, is rebuilt when h reports that launcher
                                // changed or L returns empty.
                                onConfirm = new v_2(29, launcher, permissionDialogState);
                                composer.h0(onConfirm);
                            }
                            Function0 confirmAction = (Function0) onConfirm;
                            Object onDismiss = composer.L();
                            // The dismiss action has no dependency check, so it is built only when
                            // L returns empty; it pairs permissionDialogState with dismissedState
                            // through StatePairAction with 1.
                            if (onDismiss == empty) {
                                onDismiss = new StatePairAction(permissionDialogState, dismissedState, 1);
                                composer.h0(onDismiss);
                            }
                            PredictionComposablesKt.NotificationPermissionDialog(confirmAction, (Function0) onDismiss, composer, 48);
                        } else {
                            composer.W(1581422250);
                        }
                        // Every W in this branch is followed by exactly one p(false), whether or
                        // not its dialog is shown.
                        composer.p(false);
                        if ((Boolean) alertState.getValue()) {
                            composer.W(1588845262);
                            Object onDismiss = composer.L();
                            if (onDismiss == empty) {
                                // The alert's dismiss action, a p6_2 with alertState and 17, is
                                // built only when L returns empty; its content pieces are a
                                // DialogContent with 0 and two ActivityDialogContent values with 0
                                // and 1.
                                onDismiss = new p6_2(alertState, 17);
                                composer.h0(onDismiss);
                            }
                            e1.n_2.a((Function0) onDismiss, q1.i_2.c(-1794422110, new DialogContent(alertState, activity, 0), composer), null, null,
                                    q1.i_2.c(1100412446, new ActivityDialogContent(activity, 0), composer),
                                    q1.i_2.c(-1397104387, new ActivityDialogContent(activity, 1), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                                    null, composer, 1769526, 16284);
                        } else {
                            composer.W(1581422250);
                        }
                        composer.p(false);
                        // This dialog is shown while dialogInfoState holds a non-null DialogInfo;
                        // a null passes the cast and hides the dialog, but a value of another type
                        // throws ClassCastException.
                        if ((DialogInfo) dialogInfoState.getValue() != null) {
                            composer.W(1589778176);
                            Object onDismiss = composer.L();
                            if (onDismiss == empty) {
                                onDismiss = new v1.e_2(7);
                                composer.h0(onDismiss);
                            }
                            e1.n_2.a((Function0) onDismiss, q1.i_2.c(-576142493, new DialogContent(dialogInfoState, activity, 1), composer), null,
                                    null, q1.i_2.c(-1976275233, new DialogContent(activity, dialogInfoState, 2), composer),
                                    q1.i_2.c(-178824770, new DialogContent(activity, dialogInfoState, 3), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                                    null, composer, 1769526, 16284);
                        } else {
                            composer.W(1581422250);
                        }
                        composer.p(false);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }
}
