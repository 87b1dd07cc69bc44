/*
 * Immutable snapshot of the tips screen; filteredLeagues is leagues narrowed by selectedFilter,
 * then searchQuery.
 */
package app.gossip

import app.predictions.model.TipLeague

/**
 * revealClickCount grows on every reveal, even for keys already in revealedTips.
 */
data class TipsUiState(
    val isLoading: Boolean,
    val leagues: List<TipLeague>,
    val filteredLeagues: List<TipLeague>,
    val selectedFilter: String,
    val searchQuery: String,
    val isSearchActive: Boolean,
    val error: String?,
    val isFromCache: Boolean,
    val revealedTips: Set<String>,
    val revealClickCount: Int
)
