package app.premium

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kitet.sure.bet.R

/**
 * Text of the plan details dialog: detailed_plan_info always gets six
 * strings. Blank ones fall back (name, period and description "_", status "1",
 * cycles empty), and the feature lines get a line break before them only when there are some.
 */
@Composable
fun PlanInfoText(
    name: String,
    period: String,
    description: String,
    status: String,
    cycles: String,
    features: String
) {
    Text(
        stringResource(
            R.string.detailed_plan_info,
            name.ifBlank { "_" },
            period.ifBlank { "_" },
            description.ifBlank { "_" },
            status.ifBlank { "1" },
            cycles.ifBlank { "" },
            if (features.isBlank()) "" else "\n$features"
        )
    )
}
