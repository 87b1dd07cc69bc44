package app.predictions.ui

import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gossip.AppViewModelProvider
import app.gossip.TipsUiState
import app.gossip.TipsViewModel
import app.predictions.model.TipLeague
import app.predictions.model.TipMatch
import java.util.Locale

/**
 * The `tips` route: day filter chips with the search and refresh actions, the search field while
 * search is open, then the loading state or the tips of the filtered leagues. An error and a
 * note that the tips come from the cache sit above the list, which stays on screen with them.
 */
@Composable
fun TipsScreen(padding: PaddingValues, viewModel: TipsViewModel = viewModel(factory = AppViewModelProvider.Factory)) {
    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        TipsHeader(viewModel, uiState)
        uiState.error?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        if (uiState.isFromCache) {
            Text(
                "Showing cached tips",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        when {
            uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            uiState.filteredLeagues.isEmpty() -> Text("No tips available", Modifier.padding(16.dp))
            // A new list for each filter or search result: it starts at the top, and no item is
            // reused from the last result (a reused item was seen to stay deactivated on the test
            // host, its texts gone from the semantics tree).
            else -> key(uiState.filteredLeagues) {
                LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                    tipLeagues(uiState.filteredLeagues, viewModel)
                }
            }
        }
    }
}

/** "All" and the day labels present, in the leagues' order, beside the search and refresh actions. */
@Composable
private fun TipsHeader(viewModel: TipsViewModel, uiState: TipsUiState) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            (listOf("All") + uiState.leagues.map { it.dateLabel }.distinct()).forEach { filter ->
                FilterChip(
                    selected = uiState.selectedFilter == filter,
                    onClick = { viewModel.selectFilter(filter) },
                    label = { Text(filter) }
                )
            }
        }
        IconButton(onClick = viewModel::toggleSearch) {
            if (uiState.isSearchActive) Icon(Icons.Default.Close, contentDescription = "Close Search")
            else Icon(Icons.Default.Search, contentDescription = "Search Tips")
        }
        IconButton(onClick = viewModel::refresh) {
            Icon(Icons.Default.Refresh, contentDescription = "Refresh Tips")
        }
    }
    if (uiState.isSearchActive) {
        SearchField(
            query = uiState.searchQuery,
            onValueChange = viewModel::updateSearchQuery,
            onSearch = viewModel::updateSearchQuery,
            placeholder = "Search teams, leagues, tips...",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Per league a header, its tips and a spacer. Header and spacer keys use the league's position,
 * so [tipKey] must never produce those strings.
 */
fun LazyListScope.tipLeagues(leagues: List<TipLeague>, viewModel: TipsViewModel) {
    leagues.forEachIndexed { leagueIndex, league ->
        item(key = "league_header_$leagueIndex") { LeagueHeader(league) }
        items(items = league.matches, key = { tip -> tipKey(league, tip) }) { tip ->
            TipItem(tip, league, viewModel)
        }
        item(key = "spacer_$leagueIndex") { LeagueSpacer() }
    }
}

/**
 * Unique over the whole list: a league's name comes back on each day, and a tip is one fixture
 * of that league on that day.
 */
fun tipKey(league: TipLeague, tip: TipMatch): String =
    "tip_${league.dateLabel}_${league.name}_${tip.startTime}_${tip.home}_${tip.away}"

@Composable
fun LeagueHeader(league: TipLeague) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(league.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(league.dateLabel, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun LeagueSpacer() {
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * One tip card: start time and status, the teams either side of the score ("VS" while there is
 * none), then the tip once revealed, or the Reveal action.
 */
@Composable
fun TipItem(tip: TipMatch, league: TipLeague, viewModel: TipsViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val key = tipKey(league, tip)
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(tip.startTime, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall)
                if (tip.status.isNotBlank()) {
                    Text(
                        tip.status.uppercase(Locale.ROOT),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(tip.home, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                    // "- - -" or a blank value means there is no score yet.
                    if (tip.scores.isNotBlank() && tip.scores != "- - -") {
                        Text(tip.scores, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                    } else {
                        Text("VS", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                Text(
                    tip.away,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            if (key in uiState.revealedTips) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                ) { ExpertTip(tip.tip, MaterialTheme.colorScheme.primary) }
            } else {
                Button(onClick = { viewModel.revealTip(key) }, modifier = Modifier.fillMaxWidth()) { Text("Reveal") }
            }
        }
    }
}
