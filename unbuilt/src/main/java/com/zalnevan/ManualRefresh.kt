/*
 * Reloads only the section selected by refreshPhase (0 scheduled, 1 scores, 2 finished) and stamps
 * the update time. Errors are logged rather than thrown, and the finally block clears the
 * refreshing flag whether the fetch succeeded, failed or was cancelled.
 */
package com.zalnevan

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.MatchItem

/**
 * Manually re-fetches the section identified by [refreshPhase]. Handles errors
 * internally and always clears [refreshingState] at the end.
 */
suspend fun manualRefresh(
    context: Context,
    refreshPhase: MutableState<Int>,
    scheduledState: MutableState<List<MatchItem>>,
    scoresState: MutableState<List<MatchItem>>,
    finishedState: MutableState<List<MatchItem>>,
    lastUpdatedState: MutableState<Long>,
    refreshingState: MutableState<Boolean>
) {
    try {
        // Any other phase value fetches nothing but still updates the timestamp and clears the
        // flag.
        when (refreshPhase.value) {
            0 -> scheduledState.value = GossipLoader.fetchSection(context, "scheduled.php")
            1 -> scoresState.value = GossipLoader.fetchSection(context, "scores_android.php")
            2 -> finishedState.value = withContext(Dispatchers.IO) { loadFinishedMatches(context) }
        }
        lastUpdatedState.value = System.currentTimeMillis()
    } catch (e: Exception) {
        Log.e("LiveSectionCompose", "Manual refresh error", e)
    } finally {
        GossipLoader.setRefreshing(refreshingState, false)
    }
}
