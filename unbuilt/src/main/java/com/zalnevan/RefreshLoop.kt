/*
 * Polls one section without end, choosing it from refreshPhase once at entry. It sleeps before
 * each fetch, so the first reload comes one interval after the start. Scheduled and finished poll
 * every 5 minutes and live scores every 30 seconds, and each success writes its list and the
 * timestamp. The loop stops only when the calling coroutine is cancelled, which delay responds to.
 */
package com.zalnevan

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import n9.MatchItem

/**
 * Background loop that refreshes a single section chosen by the value of
 * [refreshPhase] when the loop starts (0=scheduled, 1=live, 2=finished).
 * Any other value returns immediately.
 */
suspend fun runRefreshLoop(
    appContext: Context,
    refreshPhase: MutableState<Int>,
    scheduledState: MutableState<List<MatchItem>>,
    lastUpdatedState: MutableState<Long>,
    liveState: MutableState<List<MatchItem>>,
    finishedState: MutableState<List<MatchItem>>
) {
    // Changing refreshPhase afterwards does not switch a loop that is already running.
    when (refreshPhase.value) {
        // Int.MAX_VALUE iterations at 5 minutes each makes the loop effectively endless.
        0 -> repeat(Int.MAX_VALUE) {
            delay(300000L)
            // The try sits inside each iteration, so one failed fetch is logged and polling
            // continues with the next delay.
            try {
                scheduledState.value = GossipLoader.fetchSection(appContext, "scheduled.php")
                lastUpdatedState.value = System.currentTimeMillis()
            } catch (e: Exception) {
                Log.e("LiveSectionCompose", "Scheduled refresh error", e)
            }
        }
        1 -> repeat(Int.MAX_VALUE) {
            delay(30000L)
            try {
                liveState.value = GossipLoader.fetchSection(appContext, "scores_android.php")
                lastUpdatedState.value = System.currentTimeMillis()
            } catch (e: Exception) {
                Log.e("LiveSectionCompose", "Live refresh error", e)
            }
        }
        2 -> repeat(Int.MAX_VALUE) {
            delay(300000L)
            try {
                finishedState.value = withContext(Dispatchers.IO) {
                    loadFinishedMatches(appContext)
                }
                lastUpdatedState.value = System.currentTimeMillis()
            } catch (e: Exception) {
                Log.e("LiveSectionCompose", "Finished refresh error", e)
            }
        }
    }
}
