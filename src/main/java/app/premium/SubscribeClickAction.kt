/*
 * Handles a tap on the subscribe button. With a usable plan id, it sets processing, hides the
 * sheet, and hands the manager a create or change task. Otherwise it shows a toast.
 */
package app.premium

import actions.CreateSubscriptionTask
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import billing.Plan
import billing.SubscriptionManager
import kitet.sure.bet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ChangeSubscriptionTask

@OptIn(ExperimentalMaterial3Api::class)
class SubscribeClickAction(
val selectedPlan: Plan?,
val context: Context,
val scope: CoroutineScope,
val isChangeMode: Boolean,
val manager: SubscriptionManager,
val processing: MutableState<Boolean>,
val sheetState: SheetState,
val sheetVisible: MutableState<Boolean>,
val pendingSelection: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        val planId = selectedPlan?.id
        // Null ids and blank ids (empty or whitespace only) both go to the toast branch, leaving
        // processing and the sheet untouched.
        if (planId != null && !planId.isBlank()) {
            processing.value = true
            // hide() is a suspend call, so it runs in scope. The handler receives sheetVisible and
            // pendingSelection and runs when the job ends, whether it finishes, fails or is
            // cancelled.
            scope.launch { sheetState.hide() }
                .invokeOnCompletion(SheetDismissHandler(sheetVisible, pendingSelection))
            if (isChangeMode) {
                // The elvis operator turns a null from getString into "", so a missing id is
                // treated like a blank one.
                val lastSubscriptionId = manager.prefs.getString("last_subscription_id", "") ?: ""
                // Without a stored subscription there is nothing to change from
                if (lastSubscriptionId.isBlank()) {
                    // The safe call skips this when no listener is set.
                    manager.listener?.onMissingSubscription()
                } else {
                    // The change task carries the new plan id, the manager and the stored
                    // subscription id.
                    manager.whenReady(ChangeSubscriptionTask(planId, manager, lastSubscriptionId))
                }
            } else {
                // A new subscription needs only the plan id.
                manager.whenReady(CreateSubscriptionTask(manager, planId))
            }
        } else {
            Toast.makeText(context, R.string.no_plans_found, Toast.LENGTH_SHORT).show()
        }
    }
}
