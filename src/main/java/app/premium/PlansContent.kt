package app.premium

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.SubscriptionManager

/**
 * Body of the plans surface: the list built by PlansScreenContent,
 * 20 dp in from the sides and from the top, [bottomPadding] below the last item, 16 dp between items.
 * The list rebuilds itself when the states it reads change; only [isSubscribed], [manager] and
 * [context] make a new builder.
 */
@Composable
fun PlansContent(
    bottomPadding: Dp,
    isSubscribed: State<Boolean>,
    manager: SubscriptionManager,
    context: Context,
    detailsRequested: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    processing: MutableState<Boolean>,
    currentPlan: MutableState<ActiveSubscriptionResponse?>,
    plans: MutableState<List<Plan>>,
    planId: MutableState<String?>,
    pendingPlan: MutableState<Plan?>,
    showSheet: MutableState<Boolean>
) {
    val sidePadding = 20.dp
    val items = remember(isSubscribed, manager, context) {
        PlansScreenContent(
            isSubscribed, manager, detailsRequested, loading, context, processing, currentPlan, plans, planId,
            pendingPlan, showSheet
        )
    }
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = sidePadding),
        contentPadding = PaddingValues(top = sidePadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = items
    )
}
