/*
 * Turns a PredictionsUiState into LazyColumn rows. PullRefreshItems is a function object given to
 * a list as its content: for each league in filteredLeagues it emits a header row followed by one
 * PredictionCard per match, or a single NoMatchesFound row when that list is empty. The cards hold
 * no state of their own, and every tap goes back out as a callback. Opening and closing the
 * analysis goes to viewModel.selectMatch, the alert bell writes into selectedTeam, and a link that
 * cannot be opened becomes a snackbar launched on coroutineScope.
 */
package app.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import app.predictions.model.PredictionLeague
import app.predictions.model.PredictionMatch
import app.predictions.ui.ExpertTip
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rows of the predictions list: for each league of filteredLeagues its header and its match
 * cards. The selected match (the card last tapped) also shows its analysis until it is closed.
 * uiStateHolder is the state the screen was drawn from; the rows read the uiState it held.
 */
class PullRefreshItems(
    val viewModel: PredictionsViewModel,
    val uiState: PredictionsUiState,
    val uiStateHolder: State<*>,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val selectedTeam: MutableState<Pair<String, String>?>,
) : (LazyListScope) -> Unit {

    /**
     * Reads only the uiState passed to the constructor, so a newer state shows up only through a
     * new instance, and the item lambdas below read that same snapshot for selectedMatch.
     */
    override fun invoke(listScope: LazyListScope) {
        // Leagues exist but the search left none of them
        if (uiState.filteredLeagues.isEmpty()) {
            // One unkeyed row; the early return leaves the list with nothing but this hint.
            listScope.item { NoMatchesFound() }
            return
        }
        for (league in uiState.filteredLeagues) {
            // The same league can come on several days, so the day is part of every key.
            listScope.item(key = "header_${league.name}_${league.dateLabel}") { LeagueHeader(league) }
            // Keys must be unique across the whole list, or LazyColumn throws. League "Serie A"
            // with Roma v Lazio on "Today" gives "Serie A_Roma_Lazio_Today", and the header's
            // "header_" prefix keeps header keys apart from match keys. Two entries with the same
            // league, teams and day label cannot share the list. The bell stores the home and away
            // team as a pair in selectedTeam, which SubscribeCallback sets back to null once a
            // team is chosen.
            listScope.items(league.matches, key = { "${league.name}_${it.homeTeam}_${it.awayTeam}_${it.dateLabel}" }) { match ->
                PredictionCard(
                    match = match,
                    showAnalysis = uiState.selectedMatch == match,
                    onClick = { viewModel.selectMatch(match) },
                    onClose = { viewModel.selectMatch(null) },
                    onSubscribe = { selectedTeam.value = match.homeTeam to match.awayTeam },
                    onLinkFailed = { coroutineScope.launch { snackbarHostState.showSnackbar("Could not open the link") } },
                )
            }
        }
    }
}

/**
 * The date Text has no weight, so it is measured first at its full width and the league name gets
 * whatever is left, wrapping rather than pushing the date off the row.
 */
@Composable
private fun LeagueHeader(league: PredictionLeague) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = league.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(text = league.dateLabel, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Start time and the subscribe button, home team "VS" away team, then the expert tip; with
 * showAnalysis, the analysis under it.
 */
@Composable
private fun PredictionCard(
    match: PredictionMatch,
    showAnalysis: Boolean,
    onClick: () -> Unit,
    onClose: () -> Unit,
    onSubscribe: () -> Unit,
    onLinkFailed: () -> Unit,
) {
    // The whole card is the tap target that selects the match. The 16 and 6 dp padding sit outside
    // the card, so neighbouring cards are at least 12 dp apart.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = match.startTime, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                // The button consumes its own tap, so pressing the bell sets the team pair without
                // also selecting the card underneath.
                IconButton(onClick = onSubscribe) {
                    Icon(imageVector = Icons.Default.Notifications, contentDescription = "Subscribe to team alerts")
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // A fixed 60dp box between the teams, so the two names split the rest of the width.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both names are capped at two lines with an ellipsis, and the away name is
                // end-aligned so the pair mirrors around the VS box.
                Text(
                    text = match.homeTeam,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                    Text(text = "VS", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                }
                Text(
                    text = match.awayTeam,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = AppColors.accent.copy(alpha = 0.15f),
            ) {
                ExpertTip(match.prediction, AppColors.accent)
            }
            // The analysis is drawn inside this card's column, so the card grows in place.
            // showAnalysis comes from comparing the match with uiState.selectedMatch, and Close
            // sends null back.
            if (showAnalysis) {
                MatchAnalysis(match, onClose, onLinkFailed)
            }
        }
    }
}

/** Why the tip was given, the details, the link to the full prediction page, and Close. */
@Composable
private fun MatchAnalysis(match: PredictionMatch, onClose: () -> Unit, onLinkFailed: () -> Unit) {
    // CompositionLocals can only be read during composition, so the context is taken here and
    // captured by the click lambda below.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Match Analysis", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(text = match.tipReasoning, style = MaterialTheme.typography.bodyMedium)
        Text(text = match.details, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The sample league of a failed load has no link.
            if (match.predictionUrl.isNotBlank()) {
                TextButton(onClick = {
                    try {
                        // Uri.parse does not check the address. When no installed app can handle
                        // the ACTION_VIEW intent, startActivity throws ActivityNotFoundException,
                        // and only that exception is turned into the snackbar through
                        // onLinkFailed.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(match.predictionUrl)))
                    } catch (_: ActivityNotFoundException) {
                        onLinkFailed()
                    }
                }) { Text(text = "Open full analysis") }
            }
            // Close is shown whether or not there is a link, and Arrangement.End keeps both
            // buttons at the right edge.
            TextButton(onClick = onClose) { Text(text = "Close") }
        }
    }
}

/** The search left nothing: a hint to try other words. */
@Composable
private fun NoMatchesFound() {
    // Centred in a column with 32 dp of padding; it takes the place of all league rows.
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "\uD83D\uDD0D", style = MaterialTheme.typography.displaySmall)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = "No matches found", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(
            text = "Try a different search term",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
