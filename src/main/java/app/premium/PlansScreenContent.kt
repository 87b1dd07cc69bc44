package app.premium

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.SubscriptionManager
import sections.EmptyStateContent

/**
 * Builds the plans screen as one LazyListScope block; the order of the item calls is the on-screen
 * order.
 *
 * The field names are the recovered ones; by what PlansScreen passes in, showGossip is the plan
 * details request flag, isSubscribing the loading flag, selectedPlanState the processing flag,
 * gossipState the current subscription, subscribedPlan the chosen plan id, planState the plan
 * waiting for a change confirmation and errorState whether the plan sheet shows.
 */
class PlansScreenContent(
val hasAccess: State<Boolean>,
val viewModel: SubscriptionManager,
val showGossip: MutableState<Boolean>,
val isSubscribing: MutableState<Boolean>,
val context: Context,
val selectedPlanState: MutableState<Boolean>,
val gossipState: MutableState<ActiveSubscriptionResponse?>,
val plans: MutableState<List<Plan>>,
val subscribedPlan: MutableState<String?>,
val planState: MutableState<Plan?>,
val errorState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = PlansScreenItems.headerItem)
        // Manager and context items are added only while hasAccess is true, and they are
        // re-evaluated whenever the list is rebuilt.
        // (The context item, ContextItemContent(viewModel, context, selectedPlanState,
        // gossipState), had no body in the recovered code and is left out.)
        if (hasAccess.value) {
            scope.item { ManagerItemContent(viewModel, showGossip, isSubscribing) }
        }
        // The empty state needs both an empty list and no subscription in progress. An empty list
        // while subscribing adds nothing here, so only the header and bottom items show.
        if (plans.value.isEmpty() && !isSubscribing.value) {
            scope.item { EmptyStateContent(viewModel, isSubscribing) }
        } else if (!plans.value.isEmpty()) {
            // plansHeader and plansFooter bracket the plan rows and appear only when there is at
            // least one plan.
            scope.item(content = PlansScreenItems.plansHeader)
            // plans.value is read once so that count, keys, content types and row content all come
            // from the same list.
            val list = plans.value
            val count = list.size
            // Keys are looked up by index in the captured list: the plan id (the index when a
            // plan has none)
            scope.items(count, key = { index -> list[index].id ?: index }) { index ->
                PlanItemContent(list, hasAccess, context, subscribedPlan, gossipState, planState, errorState)(this, index)
            }
            scope.item(content = PlansScreenItems.plansFooter)
        }
        // These bottom items are always added, whatever the access and plan state.
        // (The links item between them, ComposableContentGroup(5, context), is left out: its
        // privacy policy buttons have no address anywhere in the recovered code.)
        scope.item(content = PlansScreenItems.bottomHeader)
        scope.item(content = PlansScreenItems.bottomItem)
    }
}
