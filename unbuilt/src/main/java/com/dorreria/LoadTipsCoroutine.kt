/*
 * Runs one tips load into the given state flow. It first tries tips cached in tips_cache if their
 * stored time is under an hour old. If the cache yields nothing, it waits up to five seconds for a
 * connectivity answer. It then fetches from the server on the IO dispatcher, publishes the result
 * and launches a cache write on the given scope. Every failure on the network path clears
 * isLoading and sets isError, while cached tips are published after a 300 ms pause.
 */
package com.dorreria

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import model.TipUtils
import ui.TipsUiState

internal suspend fun TipsViewModel.loadTipsCoroutine(
    scope: CoroutineScope,
    state: MutableStateFlow<TipsUiState>,
    context: Context
) {
    // Set loading state immediately
    state.value = state.value.copy(isLoading = true, isError = false)
    Log.d("TipsViewModel", "🚀 Starting tips load")

    // Fast cache check
    val cachePrefs = context.getSharedPreferences("tips_cache", Context.MODE_PRIVATE)
    // A missing cache_time defaults to 0, so the age becomes the whole epoch time and the cache
    // counts as expired.
    val cacheTime = cachePrefs.getLong("cache_time", 0L)
    val cacheAge = System.currentTimeMillis() - cacheTime
    // One hour is 60*60*1000 = 3,600,000 ms; an age of 3,000,000 ms (50 min) is valid, but
    // 3,600,000 ms is not.
    val isCacheValid = cacheAge < 60 * 60 * 1000

    // Integer division truncates, so an age of 3,599,999 ms logs as 59min.
    Log.d("TipsViewModel", "🔍 Cache check: age=${cacheAge / 1000 / 60}min, valid=$isCacheValid")

    // Try cache first - with data integrity check
    val cachedTips = if (isCacheValid) {
        val cached = cachePrefs.getString("cached_tips", null)
        if (cached == null) {
            Log.d("TipsViewModel", "❌ No cached data found")
            null
        } else {
            // Any exception from parsing is caught, so a corrupt string yields null and the load
            // falls through to the network path.
            try {
                parseCachedTips(cached)
                    .also { tips ->
                        Log.d("TipsViewModel", "✅ Retrieved ${tips.size} tips from cache")
                    }
            } catch (e: Exception) {
                Log.e("TipsViewModel", "❌ Error parsing cached data", e)
                null // If cache data is corrupted, return null
            }
        }
    } else {
        Log.d("TipsViewModel", "❌ Cache expired or doesn't exist")
        null
    }

    // If cache is empty/invalid, check internet first
    if (cachedTips.isNullOrEmpty()) {
        Log.d("TipsViewModel", "🔄 Cache empty/invalid, checking internet connection")

        try {
            // withTimeoutOrNull returns null after 5000 ms, and the elvis maps that to false, so a
            // check that takes too long counts as offline.
            val isOnline = withTimeoutOrNull(5000) {
                isOnlineCheck(context)
            } ?: false

            if (!isOnline) {
                Log.d("TipsViewModel", "❌ No internet connection")
                state.value = state.value.copy(isLoading = false, isError = true)
                return
            }
        } catch (e: Exception) {
            Log.e("TipsViewModel", "❌ Error checking connectivity", e)
            state.value = state.value.copy(isLoading = false, isError = true)
            return
        }

        Log.d("TipsViewModel", "🌐 Internet available, fetching fresh data")

        // loadTipsFromServer does blocking HTTP, so it runs on Dispatchers.IO while the state
        // updates happen back in the calling context.
        try {
            // Fetch fresh data
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { loadTipsFromServer(context) }
                .let { freshTips ->
                    if (freshTips.isNotEmpty()) {
                        // Fresh tips are published first, and the cache write is then launched on
                        // scope, so this function returns without waiting for it.
                        state.value = TipsUiState(TipUtils.toArrayList(freshTips), false, false)
                        Log.d("TipsViewModel", "✅ Fresh data loaded and displayed (${freshTips.size} tips)")

                        // Update cache in background (non-blocking)
                        scope.launch { cacheTips(context, freshTips) }
                    } else {
                        Log.d("TipsViewModel", "❌ No data received from server")
                        state.value = state.value.copy(isLoading = false, isError = true)
                    }
                }
        } catch (e: Exception) {
            Log.e("TipsViewModel", "❌ Error loading tips", e)
            state.value = state.value.copy(isLoading = false, isError = true)
        }
        // Without this return, execution would reach the cached-data display with a null or empty
        // list.
        return
    }

    // Display cached data
    Log.d("TipsViewModel", "✅ Using cached data (${cachedTips.size} tips)")

    // isLoading stays true during this 300 ms pause before the cached tips replace the state.
    delay(300)

    state.value = TipsUiState(TipUtils.toArrayList(cachedTips), false, false)
}
