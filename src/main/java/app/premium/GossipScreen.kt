/*
 * Draws the gossip tab from GossipViewModel's state as one scrolling column: a fixed header, a day
 * toggle, then exactly one of a spinner, the story card or the empty notice. The view model's
 * state flow is collected once. Its unwrapped value drives the choices made here, while the State
 * holder itself goes to PlanActionContent. Tapping the toggle calls toggleDay, and
 * isShowingYesterday drives both the icon's rotation and the toggle's colour. ReadFullStoryRow
 * emits bare children, so the horizontal spacer between them only makes sense when the caller puts
 * them inside a row.
 */
package app.premium

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gossip.AppViewModelProvider
import app.gossip.GossipViewModel
import app.predictions.model.Gossip

/**
 * The Gossip tab: the "Transfer Wire" header with the day toggle, then the day's story card, or
 * "No News Today" when there is no story to show.
 */
@Composable
fun GossipScreen(padding: PaddingValues) {
    // viewModel() with the shared factory returns the instance kept by the nearest
    // ViewModelStoreOwner, so recompositions and configuration changes reuse it instead of
    // building a new one.
    val viewModel: GossipViewModel = viewModel(factory = AppViewModelProvider.Factory)
    // collectAsState() without an initial value works on a StateFlow: it starts from the flow's
    // current value and recomposes on each new one.
    val uiState = viewModel.state.collectAsState()
    // Read once, so every branch below sees the same snapshot of the state.
    val state = uiState.value
    val context = LocalContext.current
    // The toggle's icon turns half a round each time the shown day changes.
    val rotation = animateFloatAsState(if (state.isShowingYesterday) 180f else 0f, label = "gossipToggle")

    // The header scrolls away with the story, since both sit in this one scrolling column.
    Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Decorative, so it has no content description; the title beside it carries the
                // meaning.
                Icon(newspaperIcon, contentDescription = null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(12.dp))
                Text("Transfer Wire", fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.displaySmall)
            }
            Text(
                "Breaking news \u2022 Rumors \u2022 Insider scoops",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            // Yesterday's gossip dims the toggle.
            Surface(
                onClick = viewModel::toggleDay,
                shape = RoundedCornerShape(20.dp),
                color = if (state.isShowingYesterday) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f)
                else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.9f)
            ) {
                // PlanActionContent returns a composable that is invoked at once. It receives the
                // animation State and the uiState holder, not plain values, so it reads their
                // current values itself.
                Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    PlanActionContent(rotation, uiState, 0)()
                }
            }
        }
        // Copied to a local so that the null check and the body read below act on one value, and
        // the smart cast to non-null holds.
        val gossip = state.gossip
        // Branch order matters: while isLoading is true the spinner shows, even if a story is
        // still held in state.
        when {
            state.isLoading -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // A blank body is the server's "no gossip" (both days may have none).
            gossip != null && gossip.body.isNotBlank() -> GossipCardContent(gossip, context, 1)()
            else -> NoNewsToday()
        }
    }
}

/** The story button's label: the gossip's own button text, "Read Full Story" when it has none. */
@Composable
internal fun ReadFullStoryRow(gossip: Gossip) {
    // ifBlank also catches whitespace-only text, so a button text of "  " still shows the default
    // label.
    Text(
        gossip.buttonText.ifBlank { "Read Full Story" },
        modifier = Modifier.padding(vertical = 8.dp),
        style = MaterialTheme.typography.labelLarge
    )
    // The spacer and arrow sit beside the label only when the caller lays these children out in a
    // row, as a Button's content does.
    Spacer(Modifier.width(8.dp))
    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(18.dp))
}

/**
 * Reached when nothing is loading and the gossip is missing or has a blank body; its content is
 * centred in a full-width column with 32 dp padding.
 */
@Composable
private fun NoNewsToday() {
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("\ud83d\udcf0", style = MaterialTheme.typography.displayLarge)
        Spacer(Modifier.height(16.dp))
        Text("No News Today", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text(
            "Check back later for the latest transfer rumors and gossip",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** Material's Filled.Newspaper, which lives in the icon set the build does not have. */
private val newspaperIcon: ImageVector = materialIcon(name = "Filled.Newspaper") {
    // Coordinates are in the 24 by 24 viewport that materialIcon sets up. Because this is a
    // top-level val, the vector is built once, when the file's class is first initialized.
    materialPath {
        moveTo(22f, 3f); lineToRelative(-1.67f, 1.67f); lineTo(18.67f, 3f); lineTo(17f, 4.67f); lineTo(15.33f, 3f)
        lineToRelative(-1.66f, 1.67f); lineTo(12f, 3f); lineToRelative(-1.67f, 1.67f); lineTo(8.67f, 3f)
        lineTo(7f, 4.67f); lineTo(5.33f, 3f); lineTo(3.67f, 4.67f); lineTo(2f, 3f); verticalLineToRelative(16f)
        curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(16f)
        curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineTo(3f); close()
        moveTo(11f, 19f); horizontalLineTo(4f); verticalLineToRelative(-6f); horizontalLineToRelative(7f); verticalLineTo(19f); close()
        moveTo(20f, 19f); horizontalLineToRelative(-7f); verticalLineToRelative(-2f); horizontalLineToRelative(7f); verticalLineTo(19f); close()
        moveTo(20f, 15f); horizontalLineToRelative(-7f); verticalLineToRelative(-2f); horizontalLineToRelative(7f); verticalLineTo(15f); close()
        moveTo(20f, 11f); horizontalLineTo(4f); verticalLineTo(8f); horizontalLineToRelative(16f); verticalLineTo(11f); close()
    }
}
