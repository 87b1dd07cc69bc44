/*
 * Renders one row of a lazy plan list: it casts the entry at the index to Plan, works out the
 * selected and active flags, and passes them with a remembered click action to PlanCard.
 */
package app.premium

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import billing.ActiveSubscriptionResponse
import billing.Plan

class PlanItemContent(
    val plans: List<*>,
    val isSubscribed: State<Boolean>,
    val context: Context,
    val planIdState: MutableState<String?>,
    val currentPlanState: MutableState<ActiveSubscriptionResponse?>,
    val pendingPlanState: MutableState<Plan?>,
    val showSheetState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // isCurrent ends true only when subscribed and the plan id equals the active planId, e.g.
        // subscribed with both ids "m1" gives true, while unsubscribed always gives false.
        var isCurrent = true
        val plan = plans[index] as Plan
        val isSelected = this.planIdState.value == plan.id
        if (isSubscribed.value) {
            val planId = plan.id
            val current = this.currentPlanState.value
            if (planId != current?.planId) {
                isCurrent = false
            }
        } else {
            isCurrent = false
        }
        // The action is rebuilt only when the subscribed state object, the plan or the context
        // changes; it reads the other states' values at tap time, so their changes need no
        // rebuild.
        val onClick = remember(isSubscribed, plan, this.context) {
            PlanClickAction(
                plan, this.context, this.currentPlanState, this.isSubscribed, this.pendingPlanState,
                this.planIdState, showSheetState
            )
        }
        PlanCard(plan, isSelected, isCurrent, onClick)
    }
}
