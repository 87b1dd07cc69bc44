/*
 * Composable lambdas for the plans list's fixed rows, each typed with a LazyItemScope receiver so
 * it can be handed straight to a list item, plus the button a subscriber uses to ask for plan
 * details. Only ManagerItemContent touches state: it raises detailsRequested and loading, then
 * starts the subscription check, and leaves the answer to the billing listener.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import billing.SubscriptionManager
import kitet.sure.bet.R

/** The fixed items of the plans list; texts and sizes from app/compose/PremiumContent.kt. */
object PlansScreenItems {
    /** The "Premium Benefits" card. */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth()) {
            // 20 dp of padding inside the card, and 12 dp between the title and each benefit line.
            Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    "Premium Benefits",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The ids are drawn in list order, one Text per id, so a benefit is added or
                // reordered here.
                listOf(R.string.pay_info_1, R.string.pay_info_2, R.string.pay_info_3, R.string.pay_info_4, R.string.pay_info_5_short)
                    .forEach { Text(stringResource(it), style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }

    /**
     * In a list spaced 16 dp apart, as PlansContent sets it, this 8 dp item makes the gap between
     * its neighbours 16 + 8 + 16 = 40 dp.
     */
    val plansHeader: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    val plansFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /**
     * Full width is what lets TextAlign.Center centre the heading across the row rather than
     * within the text's own width.
     */
    val bottomHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.how_premium_bible_works),
            Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }

    val bottomItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
}

/**
 * For a subscriber: asks the billing server about the stored subscription. An active one opens the
 * plan details dialog (ApprovalViewModel.onSubscriptionLoaded); otherwise a toast says there is none.
 */
@Composable
fun ManagerItemContent(
    manager: SubscriptionManager,
    detailsRequested: MutableState<Boolean>,
    loading: MutableState<Boolean>
) {
    // Both flags are set before the request starts, so they are already up when its answer reaches
    // the listener.
    Button(
        onClick = {
            detailsRequested.value = true
            loading.value = true
            manager.checkLastSubscription(true)
        },
        Modifier.fillMaxWidth()
    ) {
        Text(stringResource(R.string.plan_details))
    }
}
