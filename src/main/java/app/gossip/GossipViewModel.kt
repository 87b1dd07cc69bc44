package app.gossip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.predictions.PredictionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GossipViewModel(
    private val repository: PredictionRepository
) : ViewModel() {

    private val _state = MutableStateFlow(GossipUiState(
        isLoading = true,
        gossip = null,
        isShowingYesterday = false,
        error = null
    ))
    val state: StateFlow<GossipUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            // Runs once per ViewModel instance; nothing here retries or refreshes later.
            repository.fetchPredictions(forceRefresh = false)
                .onSuccess { gossip ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        gossip = gossip,
                        // A blank text means the repository fell back to yesterday's gossip
                        isShowingYesterday = gossip.body.isBlank()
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
