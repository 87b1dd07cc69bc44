package com.zalnevan

import android.content.Context
import androidx.compose.runtime.MutableState
import com.syladex.ConnectivityFlow
import kotlinx.coroutines.flow.collectLatest
import n9.MatchItem

/**
 * Collects the active state from [ConnectivityFlow] and refreshes all sections
 * whenever it changes; a new value cancels a refresh that is still running.
 */
suspend fun collectActiveState(
    context: Context,
    loadingState: MutableState<Boolean>,
    refreshingState: MutableState<Boolean>,
    scheduledState: MutableState<List<MatchItem>>,
    scoresState: MutableState<List<MatchItem>>,
    finishedState: MutableState<List<MatchItem>>,
    lastUpdatedState: MutableState<Long>
) {
    // collectLatest cancels the running onActiveChanged call when a new value arrives, so only the
    // latest state's refresh can finish. Sections the cancelled call already assigned keep their
    // new lists.
    ConnectivityFlow.observe(context).collectLatest { isActive ->
        onActiveChanged(
            isActive = isActive,
            context = context,
            loadingState = loadingState,
            refreshingState = refreshingState,
            scheduledState = scheduledState,
            scoresState = scoresState,
            finishedState = finishedState,
            lastUpdatedState = lastUpdatedState
        )
    }
}
