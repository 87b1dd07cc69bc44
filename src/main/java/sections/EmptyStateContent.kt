/*
 * Shown when there are no plans: the no-plans text above a retry button that queues a fresh plan
 * load on the manager.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing.PlanLoader
import billing.SubscriptionManager
import kitet.sure.bet.R

/** No plans to offer: the no-plans message, and a button that asks the billing server again. */
@Composable
fun EmptyStateContent(manager: SubscriptionManager, loading: MutableState<Boolean>) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.no_plans_found))
        // Loading goes true before the loader is handed to whenReady, so the loading state shows
        // at once even if whenReady runs the PlanLoader later.
        TextButton(onClick = {
            loading.value = true
            manager.whenReady(PlanLoader(manager, 1))
        }) {
            Text(stringResource(R.string.retry))
        }
    }
}
