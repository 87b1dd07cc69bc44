/*
 * Builds the content row of a subscribe button. While isProcessing is true, an 18dp spinner and an
 * 8dp gap come first. A bold label follows, taken from one of two string resources and filled with
 * the selected plan's name. isProcessing.value is read during composition, so the row recomposes
 * when it changes.
 */
package app.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import billing.Plan
import kitet.sure.bet.R

class SubscribeButtonContent(
val isChangePlan: Boolean,
val selectedPlan: Plan?,
val isProcessing: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        if (isProcessing.value) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        // planName stays empty when no plan is selected or the plan has no name, so the label then
        // carries no plan name.
        var planName = ""
        val label: String
        // isChangePlan picks change_plan_to over subscribe_to_plan. Both branches pull the name
        // the same way.
        if (isChangePlan) {
            if (selectedPlan != null) {
                val name = selectedPlan.name
                if (name != null) {
                    planName = name
                }
            }
            // stringResource formats the resource string with planName as its argument.
            label = stringResource(R.string.change_plan_to, planName)
        } else {
            if (selectedPlan != null) {
                val name = selectedPlan.name
                if (name != null) {
                    planName = name
                }
            }
            label = stringResource(R.string.subscribe_to_plan, planName)
        }
        Text(label, fontWeight = FontWeight.Bold)
    }
}
