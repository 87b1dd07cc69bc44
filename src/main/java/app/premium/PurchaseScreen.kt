package app.premium

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.subscription.ApprovalViewModel
import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.PlanLoader
import billing.SubscriptionManager
import premium.PremiumStatus

/**
 * The `purchase` route: holds the plans screen's states, makes [ApprovalViewModel] the billing
 * listener while the screen is shown (it writes the answers into those states and opens approval
 * links in the browser), and loads the plans on opening and on retry. Whether the user is
 * subscribed is the verified premium status, [PremiumStatus.isPremium].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseScreen(padding: PaddingValues) {
    val context = LocalContext.current
    val manager = remember { SubscriptionManager.getInstance(context) }
    val isSubscribed = remember { derivedStateOf { PremiumStatus.isPremium() } }
    val detailsRequested = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val processing = remember { mutableStateOf(false) }
    val currentPlan = remember { mutableStateOf<ActiveSubscriptionResponse?>(null) }
    val plans = remember { mutableStateOf<List<Plan>>(emptyList()) }
    val planId = remember { mutableStateOf<String?>(null) }
    val pendingPlan = remember { mutableStateOf<Plan?>(null) }
    val showSheet = remember { mutableStateOf(false) }
    val showDetails = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val browser = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    // A subscriber's stored subscription is read too, so the list can mark the current plan.
    val loadPlans = {
        loading.value = true
        manager.whenReady(PlanLoader(manager, 1))
        if (isSubscribed.value) manager.checkLastSubscription(false)
    }
    DisposableEffect(manager) {
        val listener = ApprovalViewModel(planId, plans, loading, browser, context, currentPlan, detailsRequested, showDetails)
        manager.listener = listener
        loadPlans()
        onDispose { if (manager.listener === listener) manager.listener = null }
    }

    Box(Modifier.padding(padding)) {
        PlansScreen(
            loadPlans, 80.dp, context, sheetState, isSubscribed, 24.dp, manager, detailsRequested, loading,
            processing, currentPlan, plans, planId, pendingPlan, showSheet, showDetails, scope
        )()
    }
}
