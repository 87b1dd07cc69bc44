package app.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kitet.sure.bet.R

/** Fixed texts of the plans screen's dialogs (the labels are in app/compose/PremiumContent.kt). */
object PlanLambdas {
    val changePlanTitle: @Composable () -> Unit = { Text(stringResource(R.string.change_plan_title)) }

    val changePlanText: @Composable () -> Unit = { Text(stringResource(R.string.change_plan_text)) }

    /** Dismisses the change-plan dialog. */
    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel_change)) }

    /** Closes the plan details dialog. */
    val closeButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
