package sheets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import billing.Plan
import kitet.sure.bet.R

/** Confirms a plan change: the plan sheet opens on the [pending] plan, which is no longer pending. */
@Composable
fun ChangePlanConfirmButton(
    pending: Plan,
    planIdState: MutableState<String?>,
    showSheetState: MutableState<Boolean>,
    pendingPlanState: MutableState<Plan?>
) {
    TextButton(onClick = {
        planIdState.value = pending.id
        showSheetState.value = true
        pendingPlanState.value = null
    }) {
        Text(stringResource(R.string.continue_with_change))
    }
}
