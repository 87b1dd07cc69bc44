package app.premium

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom sheet for one plan: its name and description, the button that
 * subscribes to it (or, for a subscriber on another plan, changes to it) and a cancel button that
 * hides the sheet. The button is off with no plan and while loading or processing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanSheetContent(
    plan: Plan?,
    context: Context,
    scope: CoroutineScope,
    sheetState: SheetState,
    manager: SubscriptionManager,
    isSubscribed: State<Boolean>,
    currentPlan: MutableState<ActiveSubscriptionResponse?>,
    loading: MutableState<Boolean>,
    processing: MutableState<Boolean>,
    showSheet: MutableState<Boolean>,
    planId: MutableState<String?>
) {
    val fillMaxWidth = Modifier.fillMaxWidth()
    Column(fillMaxWidth.padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A null plan shows an empty title and description rather than failing.
        Text(plan?.name ?: "", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        HorizontalDivider()
        Text(
            plan?.description ?: "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )

        // Only a subscribed user can be on a plan other than this one; with no subscription
        // loaded yet, any plan counts as another plan.
        val isOtherPlan = isSubscribed.value && plan?.id != currentPlan.value?.planId
        val enabled = plan != null && !loading.value && !processing.value
        val onClick = remember(plan, context, scope, sheetState, isOtherPlan, manager) {
            SubscribeClickAction(plan, context, scope, isOtherPlan, manager, loading, sheetState, showSheet, planId)
        }
        Button(onClick, fillMaxWidth, enabled, RoundedCornerShape(12.dp)) {
            SubscribeButtonContent(isOtherPlan, plan, loading)(this)
        }

        val onDismiss: () -> Unit = remember(scope, sheetState) {
            { scope.launch { sheetState.hide() }.invokeOnCompletion(SheetDismissHandler(showSheet, planId)) }
        }
        TextButton(onDismiss, fillMaxWidth) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
