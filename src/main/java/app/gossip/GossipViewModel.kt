package app.gossip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.predictions.GossipRepository
import app.util.TimeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GossipViewModel(
    private val repository: GossipRepository
) : ViewModel() {

    private val _state = MutableStateFlow(GossipUiState(
        isLoading = true,
        gossip = null,
        isShowingYesterday = false,
        error = null
    ))
    val state: StateFlow<GossipUiState> = _state.asStateFlow()

    init {
        load(forceRefresh = false)
    }

    /**
     * The screen's day toggle: yesterday's gossip while today's shows, otherwise today's again
     * (which still falls back to yesterday's while today's body is blank).
     */
    fun toggleDay() = load(forceRefresh = !_state.value.isShowingYesterday)

    /** forceRefresh asks the repository for yesterday's gossip; see GossipRepository. */
    private fun load(forceRefresh: Boolean) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            repository.fetchGossip(forceRefresh = forceRefresh)
                .onSuccess { gossip ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        gossip = gossip,
                        // The server echoes the asked day, so any other date is yesterday's fallback
                        isShowingYesterday = gossip.date != TimeUtils.getUkDate(0)
                    )
                }
                .onFailure {
                    // Any earlier gossip is kept on failure; error stays null if the exception has
                    // no message, leaving neither gossip nor error.
                    _state.value = _state.value.copy(isLoading = false, error = it.message)
                }
        }
    }
}
