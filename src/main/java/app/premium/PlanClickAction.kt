/*
 * Handles a tap on one plan card by reading the subscription states and writing one outcome: a
 * toast for the active plan, a pending plan that raises the change confirmation, or a selected id
 * plus an open sheet.
 */
package app.premium

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import billing.ActiveSubscriptionResponse
import billing.Plan
import kitet.sure.bet.R

class PlanClickAction(
    val plan: Plan,
    val context: Context,
    val currentPlanState: MutableState<ActiveSubscriptionResponse?>,
    val isSubscribed: State<Boolean>,
    val pendingPlanState: MutableState<Plan?>,
    val planIdState: MutableState<String?>,
    val showSheetState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val current = currentPlanState.value
        val currentId = current?.planId
        val planId = plan.id
        if (isSubscribed.value && planId != null && planId == currentId) {
            Toast.makeText(context, R.string.you_selected_current_plan, Toast.LENGTH_SHORT).show()
        } else if (isSubscribed.value && !planId.isNullOrBlank() && currentId != planId) {
            // A different plan while subscribed: ask for confirmation first
            pendingPlanState.value = plan
        } else {
            // Reached when not subscribed, or when subscribed with a tapped id that is null, or
            // blank and different from the active id; that id is stored as is.
            planIdState.value = planId
            showSheetState.value = true
        }
    }
}
