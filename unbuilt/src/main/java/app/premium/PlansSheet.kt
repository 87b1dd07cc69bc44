/*
 * Draws the body of a plan sheet: a padded column with the plan's title and description, a
 * subscribe button and a secondary dismiss button. Whether the shown plan differs from the active
 * subscription decides the subscribe button's handler and label. The button is disabled while the
 * loading or processing state is true. Both click handlers are taken from composer.L and replaced
 * through composer.h0 only when one of their inputs has changed or nothing was stored yet.
 */
package app.premium

import android.content.Context
import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.SubscriptionManager

class PlansSheet(
    val plan: Plan?,
    val context: Context,
    val scope: nl.z_2,
    val store: e1.g5_2,
    val callbacks: SubscriptionManager,
    val sheetState: i1.x2_2,
    val selectedPlan: i1.a1,
    val loadingState: i1.a1,
    val processingState: i1.a1,
    val purchaseState: i1.a1,
    val restoreState: i1.a1,
) : (g0.t_2, i1.u_2, Int) -> Unit {

    override fun invoke(sheetScope: g0.t_2, composer: i1.u_2, flags: Int) {
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            val fillMaxWidth = g0.f1_2.a
            val padded = g0.c_2.m(fillMaxWidth, 20)
            val columnPolicy = g0.r_2.a(g0.i_2.g(16), w1.c_2.n, composer, 6)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = w1.a_2.c(composer, padded)
            val constructor = w2.g_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(w2.g_2.f, composer, columnPolicy)
            i1.k_2.B(w2.g_2.e, composer, localMap)
            i1.k_2.t(composer, compositeKeyHash, w2.g_2.g)
            i1.k_2.x(composer, w2.g_2.h)
            i1.k_2.B(w2.g_2.d, composer, columnModifier)

            val plan = this.plan
            val title = plan?.name ?: ""
            val typography = e1.y6_2.a
            val titleStyle = (composer.j(typography) as e1.x6_2).g
            e1.m6_2.b(title, null, 0L, 0L, l3.k_2.g, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
            e1.n_2.f(null, 0.0f, 0L, composer, 0)
            val description = plan?.description ?: ""
            val bodyStyle = (composer.j(typography) as e1.x6_2).k
            e1.m6_2.b(description, null, (composer.j(e1.j1_2.a) as e1.i1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)

            // Only a subscribed user can be on a plan other than this one.
            val isOtherPlan = if (isSubscribed(sheetState)) {
                val activeSubscription = selectedPlan.value as ActiveSubscriptionResponse?
                plan?.id != activeSubscription?.planId
            } else {
                false
            }
            val loadingState = this.loadingState
            val enabled = plan != null && !(loadingState.value as Boolean) && !(processingState.value as Boolean)
            val shape = m0.e_2.a(12)
            // The non-short-circuit or makes every check run on each pass, even after one has
            // already reported a change.
            val changed = composer.h(plan) or composer.h(context) or composer.h(scope) or
                composer.f(store) or composer.g(isOtherPlan) or composer.h(callbacks)
            var onClick = composer.L()
            val emptySlot = i1.p_2.a
            // The click handler is remembered and rebuilt only when its inputs change.
            if (changed || onClick === emptySlot) {
                val handler = SubscribeClickHandler(
                    plan, context, scope, isOtherPlan, callbacks, loadingState, store, purchaseState, restoreState
                )
                composer.h0(handler)
                onClick = handler
            }
            // The stored handler is cast back to a function, and the button label is built from
            // isOtherPlan, the plan and loadingState.
            e1.n_2.d(
                onClick as () -> Unit, fillMaxWidth, enabled, shape, null, null, null, null,
                q1.i_2.c(238694674, SubscribeButtonLabel(isOtherPlan, plan, loadingState), composer), composer,
                805306416, 496
            )

            // Only scope and store are checked here, so the stored dismiss handler is kept while
            // those two stay the same, even if the state fields differ.
            val dismissChanged = composer.h(scope) or composer.f(store)
            var onDismiss = composer.L()
            if (dismissChanged || onDismiss === emptySlot) {
                val handler = e1.c3_2(scope, store, purchaseState, restoreState, 4)
                composer.h0(handler)
                onDismiss = handler
            }
            e1.n_2.r(onDismiss as () -> Unit, fillMaxWidth, false, null, null, null, ComposableSingletons.secondaryButtonContent, composer, 805306416, 508)
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
