package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import billing.Plan
import kitet.sure.bet.R

/**
 * One plan of the list: the name with a badge when [selected]
 * and a check icon when it is the [current] plan, the price per billing period, and a trial badge
 * when a cycle costs nothing.
 */
@Composable
fun PlanCard(plan: Plan, selected: Boolean, current: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Card(onClick, Modifier.fillMaxWidth()) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    plan.name ?: "",
                    Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge
                )
                if (selected) {
                    Surface(shape = RoundedCornerShape(8.dp), color = colors.primary.copy(alpha = 0.15f)) {
                        Text(stringResource(R.string.plan_selected), Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
                    }
                }
                if (current) {
                    Icon(Icons.Default.CheckCircle, contentDescription = null, Modifier.size(28.dp), tint = colors.primary)
                }
            }

            val cycles = plan.billingCycles
            // Prefer the first cycle with a positive price, otherwise the first cycle. A missing
            // or non-numeric price counts as unpriced.
            val cycle = cycles.firstOrNull { (it.pricingScheme?.fixedPrice?.value?.toDoubleOrNull() ?: 0.0) > 0.0 }
                ?: cycles.firstOrNull()
            val price = cycle?.pricingScheme?.fixedPrice?.value
            val intervalUnit = cycle?.frequency?.intervalUnit
            val intervalCount = cycle?.frequency?.intervalCount ?: 0
            // Price "9.99", count 1, unit "MONTH" gives "$9.99/1 MONTH"; a blank price or unit
            // shows the no-plans string instead of a partial price.
            val priceText = if (!price.isNullOrBlank() && !intervalUnit.isNullOrBlank()) {
                "\$" + price + "/" + intervalCount + " " + intervalUnit
            } else {
                stringResource(R.string.no_plans_found)
            }
            Text(
                priceText,
                color = colors.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineMedium
            )

            // Only the exact price "0.0" marks a trial cycle, and one with no unit shows no badge.
            val trialCycle = cycles.firstOrNull { it.pricingScheme?.fixedPrice?.value == "0.0" }
            val trialUnit = trialCycle?.frequency?.intervalUnit
            if (trialCycle != null && !trialUnit.isNullOrBlank()) {
                val trialCount = trialCycle.frequency?.intervalCount ?: 0
                Surface(shape = RoundedCornerShape(8.dp), color = colors.primaryContainer) {
                    Text(
                        stringResource(R.string.free_trial, trialCount, trialUnit),
                        Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}
