package app.gossip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.predictions.PredictionRepository
import app.predictions.model.PredictionLeague
import app.predictions.model.PredictionMatch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class PredictionsViewModel(
    private val repository: PredictionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        PredictionsUiState(
            isLoading = true,
            leagues = emptyList(),
            filteredLeagues = emptyList(),
            selectedMatch = null,
            searchQuery = "",
            isSearchActive = false,
            error = null
        )
    )
    val uiState: StateFlow<PredictionsUiState> = _uiState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            try {
                // Load leagues from the repository
                val leagues = repository.getLatestLeagues()
                // Load success fills both lists, so the unfiltered view shows every league.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    leagues = leagues,
                    filteredLeagues = leagues
                )
            } catch (_: Exception) {
                // Show sample leagues without an error so the UI isn't empty
                val sample = buildSampleLeagues()
                // Fallback clears isLoading and keeps error null, so no error is shown.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = null,
                    leagues = sample,
                    filteredLeagues = sample
                )
            }
        }
        
        // Set up search functionality with debounce
        viewModelScope.launch {
            // StateFlow skips equal consecutive values, and debounce passes only the last query
            // after 300 ms of quiet. The initial "" is also emitted, so filtering runs once at
            // start. Collection lasts until viewModelScope is cleared.
            _searchQuery
                .debounce(300) // Wait 300ms after user stops typing
                .collect { query ->
                    filterLeagues(query)
                }
        }
    }

    /**
     * Passing null clears the selection.
     */
    fun selectMatch(match: PredictionMatch?) {
        _uiState.value = _uiState.value.copy(selectedMatch = match)
    }

    /**
     * Pull to refresh: loads again past the cache. isLoading puts the loading indicator up until
     * the answer is in; the current query is applied to the new leagues.
     */
    fun refreshData() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // A failed reload keeps what was shown.
            val leagues = repository.fetchPredictions(forceRefresh = true).getOrDefault(_uiState.value.leagues)
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                leagues = leagues,
                filteredLeagues = filterLeagues(_uiState.value.searchQuery, leagues)
            )
        }
    }

    /**
     * Opens or closes the search field. Closing also clears the query and shows every league
     * again; opening keeps the query.
     */
    fun toggleSearch() {
        if (_uiState.value.isSearchActive) {
            // filterLeagues("") also records the empty query and closes the field.
            _searchQuery.value = ""
            filterLeagues("")
        } else {
            _uiState.value = _uiState.value.copy(isSearchActive = true)
        }
    }

    /** Each keystroke: the field shows it at once, and the debounced flow filters once typing stops. */
    fun updateSearchQuery(query: String) {
        _uiState.value = _uiState.value.copy(searchQuery = query)
        _searchQuery.value = query
    }

    /** Search submitted from the keyboard: filters now, without waiting for the debounce. */
    fun searchPredictions(query: String) {
        filterLeagues(query)
    }
    
    /**
     * Filters the leagues held in state when called. Records the raw query, and search is active
     * whenever it is non-empty.
     */
    private fun filterLeagues(query: String) {
        val currentLeagues = _uiState.value.leagues
        val filtered = filterLeagues(query, currentLeagues)
        
        _uiState.value = _uiState.value.copy(
            searchQuery = query,
            isSearchActive = query.isNotEmpty(),
            filteredLeagues = filtered
        )
    }

    private fun buildSampleLeagues(): List<PredictionLeague> {
        val matches = listOf(
            PredictionMatch(
                homeTeam = "FC Copenhagen",
                awayTeam = "Kairat Almaty",
                startTime = "20:45",
                prediction = "Both Teams to Score",
                tipReasoning = "Both teams have strong attacking records",
                details = "Sample match for demonstration",
                homeIcon = "",
                awayIcon = "",
                predictionUrl = "",
                dateLabel = "Today"
            )
        )
        return listOf(
            PredictionLeague(
                name = "UEFA CHAMPIONS LEAGUE",
                dateLabel = "Today",
                matches = matches
            )
        )
    }
    
    /**
     * Case-insensitive substring search that keeps league order. A trimmed empty query matches
     * every name, so all leagues come back unchanged. For example, " copenhagen " matches "FC
     * Copenhagen".
     */
    private fun filterLeagues(query: String, leagues: List<PredictionLeague>): List<PredictionLeague> {
        val lowercaseQuery = query.lowercase().trim()
        val filteredLeagues = mutableListOf<PredictionLeague>()
        
        for (league in leagues) {
            // Check if league name matches
            val leagueMatches = league.name.lowercase().contains(lowercaseQuery)
            
            // Filter matches that match the search query
            val filteredMatches = league.matches.filter { match ->
                // Check if home team matches
                match.homeTeam.lowercase().contains(lowercaseQuery) ||
                // Check if away team matches
                match.awayTeam.lowercase().contains(lowercaseQuery) ||
                // Check if prediction matches
                match.prediction.lowercase().contains(lowercaseQuery)
            }
            
            // Include league if it matches OR if it has any matching matches
            if (leagueMatches || filteredMatches.isNotEmpty()) {
                // A league-name hit keeps the whole league. Otherwise a copy with the same name
                // and dateLabel holds only the matching matches.
                val leagueToAdd = if (leagueMatches) {
                    // Keep all matches if league name matches
                    league
                } else {
                    // Create a new league with only matching matches
                    PredictionLeague(
                        name = league.name,
                        dateLabel = league.dateLabel,
                        matches = filteredMatches
                    )
                }
                filteredLeagues.add(leagueToAdd)
            }
        }
        
        return filteredLeagues
    }
}
