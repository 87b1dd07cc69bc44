/*
 * Drives a full reload of the three match lists when the active flag turns true, and clears the
 * loading and refreshing flags when it turns false. Sections load one after another: scheduled,
 * then scores, then finished matches on the IO dispatcher. The timestamp is stamped and the flags
 * are cleared only after all three have loaded.
 */
package com.zalnevan

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.MatchItem

/** Runs the refresh logic each time [isActive] changes. */
suspend fun onActiveChanged(
    isActive: Boolean,
    context: Context,
    loadingState: MutableState<Boolean>,
    refreshingState: MutableState<Boolean>,
    scheduledState: MutableState<List<MatchItem>>,
    scoresState: MutableState<List<MatchItem>>,
    finishedState: MutableState<List<MatchItem>>,
    lastUpdatedState: MutableState<Long>
) {
    // When inactive, nothing is fetched and the existing lists keep their current contents.
    if (!isActive) {
        loadingState.value = false
        GossipLoader.setRefreshing(refreshingState, false)
        return
    }

    loadingState.value = true
    GossipLoader.setRefreshing(refreshingState, true)
    scheduledState.value = GossipLoader.fetchSection(context, "scheduled.php")
    scoresState.value = GossipLoader.fetchSection(context, "scores_android.php")
    // loadFinishedMatches performs blocking HTTP reads, so it runs on the IO dispatcher.
    finishedState.value = withContext(Dispatchers.IO) { loadFinishedMatches(context) }
    lastUpdatedState.value = System.currentTimeMillis()
    loadingState.value = false
    GossipLoader.setRefreshing(refreshingState, false)
}
