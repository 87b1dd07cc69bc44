package app.gossip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.predictions.TipsCacheRepository
import app.predictions.model.TipLeague
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TipsViewModel(
    private val repository: TipsCacheRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        TipsUiState(
            isLoading = true,
            leagues = emptyList(),
            filteredLeagues = emptyList(),
            selectedFilter = "All",
            searchQuery = "",
            isSearchActive = false,
            error = null,
            isFromCache = false,
            revealedTips = emptySet(),
            revealClickCount = 0
        )
    )
    val uiState: StateFlow<TipsUiState> = _uiState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")

    init {
        // Load cached tips first, then check for updates
        viewModelScope.launch {
            // Runs in the same coroutine before checkForUpdates, so cached tips appear before the
            // fetch starts.
            loadCachedTips()
            checkForUpdates()
        }
        
        // Set up search functionality with debounce
        viewModelScope.launch {
            _searchQuery
                .debounce(300)
                .collect { query ->
                    applyFilters()
                }
        }
    }

    private suspend fun loadCachedTips() {
        try {
            val cachedLeagues = repository.getCachedTips()
            // Only this load clears isLoading; the later update never touches it.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                leagues = cachedLeagues,
                filteredLeagues = cachedLeagues,
                isFromCache = true
            )
        } catch (e: Exception) {
            // No cache available: stop loading without an error
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = null
            )
        }
    }

    /**
     * A fetch that fails keeps the cached leagues on screen and only sets error, which is null
     * when the exception has no message.
     */
    private suspend fun checkForUpdates() {
        try {
            val currentLeagues = repository.getCurrentTips()
            val updatedLeagues = repository.fetchAndStoreTips()
            
            // Only update UI if there are actual changes
            if (updatedLeagues != currentLeagues) {
                _uiState.value = _uiState.value.copy(
                    leagues = updatedLeagues,
                    filteredLeagues = updatedLeagues,
                    isFromCache = false
                )
            }
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                error = e.message
            )
        }
    }

    /**
     * Fetches again; the leagues on screen stay until the fetch replaces them. The active filter
     * and search are applied again afterwards, since a changed fetch resets filteredLeagues.
     */
    fun refresh() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(error = null)
            checkForUpdates()
            applyFilters()
        }
    }

    /** "All" or a day label, as the filter chips show them. */
    fun selectFilter(filter: String) {
        _uiState.value = _uiState.value.copy(selectedFilter = filter)
        applyFilters()
    }

    /** Opening keeps the query as it is; closing blanks it and shows every tip again. */
    fun toggleSearch() {
        val wasActive = _uiState.value.isSearchActive
        _uiState.value = _uiState.value.copy(
            searchQuery = if (wasActive) "" else _uiState.value.searchQuery,
            isSearchActive = !wasActive
        )
        if (wasActive) {
            _searchQuery.value = ""
            applyFilters()
        }
    }

    /** The field shows the query at once; the list follows through the debounced query flow. */
    fun updateSearchQuery(query: String) {
        _uiState.value = _uiState.value.copy(searchQuery = query)
        _searchQuery.value = query
    }

    /** Shows the tip under [key] (its tipKey) and counts the click. */
    fun revealTip(key: String) {
        _uiState.value = _uiState.value.copy(
            revealedTips = _uiState.value.revealedTips + key,
            revealClickCount = _uiState.value.revealClickCount + 1
        )
    }

    /**
     * Date filter first, then search, over the full leagues list. "All" skips the date step, and a
     * blank query skips search.
     */
    private fun applyFilters() {
        val currentLeagues = _uiState.value.leagues
        val selectedFilter = _uiState.value.selectedFilter
        val searchQuery = _uiState.value.searchQuery
        
        // First apply date filter
        val dateFiltered = if (selectedFilter == "All") {
            currentLeagues
        } else {
            // Exact, case-sensitive match against dateLabel.
            currentLeagues.filter { it.dateLabel == selectedFilter }
        }
        
        // Then apply search filter
        val searchFiltered = if (searchQuery.isBlank()) {
            dateFiltered
        } else {
            val lowercaseQuery = searchQuery.lowercase().trim()
            val filteredLeagues = mutableListOf<TipLeague>()
            
            for (league in dateFiltered) {
                val leagueMatches = league.name.lowercase().contains(lowercaseQuery)
                val filteredMatches = league.matches.filter { match ->
                    match.home.lowercase().contains(lowercaseQuery) ||
                    match.away.lowercase().contains(lowercaseQuery) ||
                    match.tip.lowercase().contains(lowercaseQuery)
                }
                
                if (leagueMatches || filteredMatches.isNotEmpty()) {
                    // As in PredictionsViewModel, a league-name hit keeps every match. Otherwise
                    // only the matching ones go into a copy.
                    val leagueToAdd = if (leagueMatches) {
                        league
                    } else {
                        TipLeague(
                            name = league.name,
                            dateLabel = league.dateLabel,
                            matches = filteredMatches
                        )
                    }
                    filteredLeagues.add(leagueToAdd)
                }
            }
            filteredLeagues
        }
        
        _uiState.value = _uiState.value.copy(filteredLeagues = searchFiltered)
    }
}
