package app.premium

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.gossip.GossipUiState

/**
 * kind selects the content: 0 is the gossip toggle button (other kinds drew a search placeholder
 * whose composable is nowhere in the tree, and nothing asks for them). uiState must hold
 * GossipUiState, or the cast throws.
 */
class PlanActionContent(
val rotation: State<Number>,
val uiState: State<*>,
val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Content of the gossip toggle button
                    Icon(
                        Icons.Default.Refresh,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).rotate(rotation.value.toFloat())
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label offers the day not currently shown.
                    Text(
                        if ((uiState.value as GossipUiState).isShowingYesterday) "Show Today's Gossip" else "Show Yesterday's Gossip",
                        style = MaterialTheme.typography.labelLarge
                    )
            }
        }
    }
}
