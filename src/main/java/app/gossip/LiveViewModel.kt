/*
 * Keeps league screen state in a StateFlow and reloads it on a timer. Init collects reachability
 * into isOffline, loads the selected tab, then calls restartRefresh. That call runs two
 * coroutines: one reloads once per interval and the other counts seconds down into nextRefreshIn.
 * Selecting a tab reloads and restarts both. Each load changes only the list of the tab read when
 * it began.
 */
package app.gossip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.predictions.LiveRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveViewModel(
    private val repository: LiveRepository,
    /** Device reachability, from com.syladex.connectivityFlow; it sets isOffline. */
    private val online: Flow<Boolean>
) : ViewModel() {

    /**
     * Starts on the LIVE tab with isLoading true, which stays true until the first fetchLeagues
     * ends.
     */
    private val _state = MutableStateFlow(LiveUiState(
        selectedTab = LeagueTab.LIVE,
        isLoading = true,
        isRefreshing = false,
        scheduledLeagues = emptyList(),
        liveLeagues = emptyList(),
        finishedLeagues = emptyList(),
        error = null,
        lastRefreshTime = 0L,
        nextRefreshIn = 0
    ))
    val state: StateFlow<LiveUiState> = _state.asStateFlow()

    /**
     * Reload loop, replaced on every restartRefresh.
     */
    private var refreshJob: Job? = null
    internal var countdownJob: Job? = null

    init {
        // Runs for the ViewModel's lifetime, so every reachability change updates isOffline.
        viewModelScope.launch { online.collect { _state.value = _state.value.copy(isOffline = !it) } }
        viewModelScope.launch {
            // Loading before the timer starts makes the first timed reload come a full interval
            // after the first load.
            fetchLeagues()
            restartRefresh()
        }
    }

    /**
     * The tab is read once up front, so a load that finishes after a tab change still fills the
     * list of the tab it asked for.
     */
    internal suspend fun fetchLeagues() {
        _state.value = _state.value.copy(isRefreshing = true)
        val tab = _state.value.selectedTab
        val result: Result<List<Any>> = when (tab) {
            LeagueTab.SCHEDULED -> repository.loadScheduled()
            LeagueTab.LIVE -> repository.loadLive()
            LeagueTab.FINISHED -> repository.loadFinished()
        }

        result.onSuccess { leagues ->
            val now = System.currentTimeMillis()
            _state.value = when (tab) {
                LeagueTab.SCHEDULED -> _state.value.copy(
                    scheduledLeagues = leagues,
                    isRefreshing = false,
                    lastRefreshTime = now
                )
                LeagueTab.LIVE -> _state.value.copy(
                    liveLeagues = leagues,
                    isRefreshing = false,
                    lastRefreshTime = now
                )
                LeagueTab.FINISHED -> _state.value.copy(
                    finishedLeagues = leagues,
                    isRefreshing = false,
                    lastRefreshTime = now
                )
            }
        }.onFailure {
            // On failure only isRefreshing is cleared; all lists and lastRefreshTime keep their
            // earlier values.
            _state.value = _state.value.copy(
                isRefreshing = false
            )
        }
        // The first load has ended, whatever its result.
        _state.value = _state.value.copy(isLoading = false)
    }

    /** Shows [tab], loads it and restarts the refresh at that tab's interval. */
    fun selectTab(tab: LeagueTab) {
        _state.value = _state.value.copy(selectedTab = tab)
        viewModelScope.launch {
            fetchLeagues()
            restartRefresh()
        }
    }

    fun restartRefresh() {
        // Old loops stop before new ones start, so a tab change drops the previous interval.
        refreshJob?.cancel()
        countdownJob?.cancel()

        // LIVE reloads every 30 s; SCHEDULED and FINISHED reload every 300 s.
        val delayMs = if (_state.value.selectedTab == LeagueTab.LIVE) 30_000L else 300_000L
        val delaySeconds = (delayMs / 1000).toInt()

        // The countdown runs to the next load, so it starts again after every load.
        val countdown: suspend CoroutineScope.() -> Unit = {
            var remaining = delaySeconds
            while (isActive && remaining >= 0) {
                // With 30 s this publishes 30, 29 … 0, one per second, then the loop ends and
                // nextRefreshIn stays 0.
                _state.value = _state.value.copy(nextRefreshIn = remaining)
                delay(1000L)
                remaining--
            }
        }
        countdownJob = viewModelScope.launch(block = countdown)

        refreshJob = viewModelScope.launch {
            while (isActive) {
                delay(delayMs)
                fetchLeagues()
                // fetchLeagues suspends until the load ends, so the new countdown is timed from
                // the finished load.
                countdownJob?.cancel()
                countdownJob = viewModelScope.launch(block = countdown)
            }
        }
    }

    /**
     * Both jobs run in viewModelScope, which is also cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        refreshJob?.cancel()
        countdownJob?.cancel()
    }
}
