/*
 * Immutable screen state holding one league list per tab, loading and refresh flags, offline
 * status, last-refresh time and countdown seconds.
 */
package app.gossip

data class LiveUiState(
    val selectedTab: LeagueTab,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val scheduledLeagues: List<Any>,
    val liveLeagues: List<Any>,
    val finishedLeagues: List<Any>,
    val isOffline: Boolean = false,
    val error: String?,
    val lastRefreshTime: Long,
    val nextRefreshIn: Int
) {
    
}
