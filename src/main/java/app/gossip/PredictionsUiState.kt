/*
 * Immutable snapshot of the predictions screen, replaced through copy on every change.
 */
package app.gossip

import app.predictions.model.PredictionMatch
import app.predictions.model.PredictionLeague

/**
 * filteredLeagues is leagues narrowed by searchQuery.
 */
data class PredictionsUiState(
    val isLoading: Boolean,
    val leagues: List<PredictionLeague>,
    val filteredLeagues: List<PredictionLeague>,
    val selectedMatch: PredictionMatch?,
    val searchQuery: String,
    val isSearchActive: Boolean,
    val error: String?
)
