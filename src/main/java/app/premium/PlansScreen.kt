/*
 * Draws the plans screen as a full-size box with a header, a rounded surface holding the plan
 * list, and up to three overlays chosen from shared states. The info dialog shows when
 * showDialogState is set and a subscription is loaded, and the change-plan dialog shows whenever
 * pendingPlanState holds a plan. The bottom sheet shows while showSheetState is true and looks up
 * its plan by planIdState. The caller owns every state, so the list, dialogs and sheet communicate
 * only by writing these states, which recomposes this function.
 */
package app.premium

import actions.StateAction
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import kitet.sure.bet.R
import kotlinx.coroutines.CoroutineScope
import sheets.ChangePlanConfirmButton

@OptIn(ExperimentalMaterial3Api::class)
class PlansScreen(
    val onRetry: () -> Unit,
    val spacing: Dp,
    val context: Context,
    val sheetState: SheetState,
    val isSubscribed: State<Boolean>,
    val listBottomPadding: Dp,
    val manager: SubscriptionManager,
    val detailsRequested: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val processing: MutableState<Boolean>,
    val currentPlanState: MutableState<ActiveSubscriptionResponse?>,
    val plansState: MutableState<List<Plan>>,
    val planIdState: MutableState<String?>,
    val pendingPlanState: MutableState<Plan?>,
    val showSheetState: MutableState<Boolean>,
    val showDialogState: MutableState<Boolean>,
    val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // Full-size box holding the header, the plans surface, the dialogs and the sheet
        val fillModifier = Modifier.fillMaxSize()
        // Box stacks its children in order, so the surface, drawn after the header and pushed down
        // by spacing, covers the header below that offset.
        Box(fillModifier) {
            PlansHeader(isSubscribed.value, onRetry)
            val surfaceModifier = fillModifier.padding(top = spacing)
            val cornerRadius = 28.dp
            val shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
            val surfaceColor = MaterialTheme.colorScheme.surface
            // Only the top corners are rounded, 28 dp each, and the 4 dp tonal elevation tints the
            // surface color while no shadow is drawn.
            Surface(surfaceModifier, shape, surfaceColor, tonalElevation = 4.dp, shadowElevation = 0.dp) {
                PlansContent(
                    listBottomPadding, isSubscribed, manager, context, detailsRequested, loading, processing,
                    currentPlanState, plansState, planIdState, pendingPlanState, showSheetState
                )
            }

            // Information dialog about the current subscription
            val infoVisible = showDialogState.value
            // Both checks are needed: with the flag set but no subscription loaded, nothing is
            // shown and the flag stays true.
            if (infoVisible && currentPlanState.value != null) {
                val current = currentPlanState.value
                // When no loaded plan matches the subscription's planId, name falls back to an
                // empty string, and so do the period and description, which come from that plan.
                val plan = plansState.value.firstOrNull { it.id == current?.planId }
                val name = plan?.name ?: ""
                val period = plan?.billingCycles?.firstOrNull()?.frequency
                // For intervalCount 1 and intervalUnit MONTH this gives "1 MONTH"; a null unit
                // gives "1 " with a trailing space.
                val periodTitle = period?.let { "${it.intervalCount} ${it.intervalUnit ?: ""}" } ?: ""
                val description = plan?.description ?: ""
                val status = current?.status ?: ""
                val cyclesOf = context.getString(R.string.cycles_of)
                val completed = context.getString(R.string.completed)
                // Missing billing info or a missing cycle list yields an empty list, so cyclesText
                // becomes an empty string.
                val cycles = current?.billingInfo?.cycleExecutions ?: emptyList()
                // One line per billing cycle run, e.g. "3 cycles of REGULAR completed".
                val cyclesText = cycles.joinToString("\n") { "${it.cyclesCompleted}$cyclesOf${it.tenureType}$completed" }
                // PayPal plans carry no feature list, so there are no feature lines to add.
                val featuresText = ""
                // remember without keys builds the dismiss action once while this dialog stays in
                // composition.
                val dismissInfo = remember { StateAction(showDialogState, 10) }
                // The confirm button makes a new StateBoundLambda on each recomposition; index 3
                // draws a TextButton with the close content, bound to showDialogState.
                AlertDialog(
                    onDismissRequest = dismissInfo,
                    confirmButton = { StateBoundLambda(showDialogState, 3)() },
                    title = { Text(plan?.name ?: "") },
                    text = { PlanInfoText(name, periodTitle, description, status, cyclesText, featuresText) }
                )
            }

            // Confirmation dialog for switching to another plan
            val pending = pendingPlanState.value
            // Reading pending into a local keeps the captured plan non-null inside the button
            // lambda, even though the state is mutable.
            if (pending != null) {
                val dismissPending = remember { StateAction(pendingPlanState, 11) }
                AlertDialog(
                    onDismissRequest = dismissPending,
                    confirmButton = { ChangePlanConfirmButton(pending, planIdState, showSheetState, pendingPlanState) },
                    dismissButton = { StateBoundLambda(pendingPlanState, 2)() },
                    title = PlanLambdas.changePlanTitle,
                    text = PlanLambdas.changePlanText
                )
            }

            // Bottom sheet for the selected plan
            if (showSheetState.value) {
                // selectedPlan is null when no loaded plan has the selected id, and
                // PlanSheetContent still receives it.
                val selectedPlan = plansState.value.firstOrNull { it.id == planIdState.value }
                // The dismiss action receives both the sheet flag and the selected id states.
                val onDismiss = remember { SheetDismissAction(showSheetState, planIdState) }
                ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                    PlanSheetContent(
                        selectedPlan, context, scope, sheetState, manager, isSubscribed, currentPlanState,
                        loading, processing, showSheetState, planIdState
                    )
                }
            }
        }
    }
}
