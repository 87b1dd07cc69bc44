package app.premium

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import billing.Plan
import billing.SubscriptionManager
import keys.PlanKeySelector
import lists.IndexedKey
import sections.ContextItemContent
import sections.EmptyStateContent
import shared.ComposableContentGroup

/**
 * Builds the plans screen as one LazyListScope block; the order of the item calls is the on-screen
 * order.
 */
class PlansScreenContent(
val hasAccess: State<Boolean>,
val viewModel: SubscriptionManager,
val showGossip: MutableState<Boolean>,
val isSubscribing: MutableState<Boolean>,
val context: Context,
val selectedPlanState: MutableState<Plan?>,
val gossipState: MutableState<String>,
val plans: MutableState<List<Plan>>,
val subscribedPlan: MutableState<Plan?>,
val planState: MutableState<Plan?>,
val errorState: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = PlansScreenItems.headerItem)
        // Manager and context items are added only while hasAccess is true, and they are
        // re-evaluated whenever the list is rebuilt.
        if (hasAccess.value) {
            scope.item(
                content = composableLambdaInstance(
                    -889934831,
                    true,
                    ManagerItemContent(viewModel, showGossip, isSubscribing, 2)
                )
            )
            scope.item(
                content = composableLambdaInstance(
                    80823816,
                    true,
                    ContextItemContent(viewModel, context, selectedPlanState, gossipState, 1)
                )
            )
        }
        // The empty state needs both an empty list and no subscription in progress. An empty list
        // while subscribing adds nothing here, so only the header and bottom items show.
        if (plans.value.isEmpty() && !isSubscribing.value) {
            scope.item(
                content = composableLambdaInstance(
                    -771247096,
                    true,
                    EmptyStateContent(2, viewModel, isSubscribing)
                )
            )
        } else if (!plans.value.isEmpty()) {
            // plansHeader and plansFooter bracket the plan rows and appear only when there is at
            // least one plan.
            scope.item(content = PlansScreenItems.plansHeader)
            // plans.value is read once so that count, keys, content types and row content all come
            // from the same list.
            val list = plans.value
            val keySelector = PlanKeySelector(13)
            val count = list.size
            // Keys and content types are looked up by index in the captured list
            val key = IndexedKey(3, keySelector, list)
            val contentType = IndexedContentType(1, list)
            scope.items(
                count,
                key,
                contentType,
                composableLambdaInstance(
                    802480018,
                    true,
                    PlanListItemContent(list, hasAccess, context, subscribedPlan, gossipState, planState, errorState)
                )
            )
            scope.item(content = PlansScreenItems.plansFooter)
        }
        // These bottom items are always added, whatever the access and plan state.
        scope.item(content = PlansScreenItems.bottomHeader)
        scope.item(
            content = composableLambdaInstance(1552721006, true, ComposableContentGroup(5, context))
        )
        scope.item(content = PlansScreenItems.bottomItem)
    }
}
