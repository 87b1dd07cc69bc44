package app.premium

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.predictions.ui.PredictionComposablesKt
import app.gossip.GossipUiState
import app.gossip.PredictionsUiState
import icons.gossipButtonIcon

/**
 * kind selects the content: 0 is the gossip toggle button, anything else is the search
 * placeholder. uiState must hold GossipUiState for 0 and PredictionsUiState otherwise, or the cast
 * throws.
 */
class PlanActionContent(
val numberState: State<Number>,
val uiState: MutableState<*>,
val kind: Int
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Content of the gossip toggle button
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Icon(
                        gossipButtonIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).rotate(numberState.value.toFloat())
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label offers the day not currently shown.
                    Text(
                        if ((uiState.value as GossipUiState).isYesterday) "Show Today's Gossip" else "Show Yesterday's Gossip",
                        style = MaterialTheme.typography.labelLarge
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    PredictionComposablesKt.SearchPlaceholder(
                        numberState.value.toInt(),
                        (uiState.value as PredictionsUiState).items,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
