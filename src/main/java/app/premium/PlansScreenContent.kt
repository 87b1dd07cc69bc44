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
 */
class PlansScreenContent(
val isSubscribed: State<Boolean>,
val manager: SubscriptionManager,
val detailsRequested: MutableState<Boolean>,
val loading: MutableState<Boolean>,
val context: Context,
val processing: MutableState<Boolean>,
val currentPlan: MutableState<ActiveSubscriptionResponse?>,
val plans: MutableState<List<Plan>>,
val planId: MutableState<String?>,
val pendingPlan: MutableState<Plan?>,
val showSheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = PlansScreenItems.headerItem)
        // Manager and context items are added only while isSubscribed is true, and they are
        // re-evaluated whenever the list is rebuilt.
        // (The context item, ContextItemContent(manager, context, processing,
        // currentPlan), has no body and is left out.)
        if (isSubscribed.value) {
            scope.item { ManagerItemContent(manager, detailsRequested, loading) }
        }
        // The empty state needs both an empty list and no subscription in progress. An empty list
        // while subscribing adds nothing here, so only the header and bottom items show.
        if (plans.value.isEmpty() && !loading.value) {
            scope.item { EmptyStateContent(manager, loading) }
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
                PlanItemContent(list, isSubscribed, context, planId, currentPlan, pendingPlan, showSheet)(this, index)
            }
            scope.item(content = PlansScreenItems.plansFooter)
        }
        // These bottom items are always added, whatever the access and plan state.
        // (The links item between them, ComposableContentGroup(5, context), is left out: its
        // privacy policy buttons have no address.)
        scope.item(content = PlansScreenItems.bottomHeader)
        scope.item(content = PlansScreenItems.bottomItem)
    }
}
