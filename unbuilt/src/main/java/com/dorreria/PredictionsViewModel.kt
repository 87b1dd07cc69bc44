/*
 * Loads match predictions into a UI state flow, preferring a local cache and falling back to a
 * network fetch. loadPredictions runs as one coroutine. It marks the state as loading and reads a
 * SharedPreferences cache that is less than an hour old. Only when that yields nothing does it
 * check connectivity and request three consecutive days from a server whose base address comes
 * from manifest metadata. A non-empty fetch is published and then written back to the cache in the
 * delimiter format that parseCachedPredictions reads, so the writer and the parser must change
 * together.
 */
package com.dorreria

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syladex.ConnectivityFlow
import com.zalnevan.PredictionMatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import uistate.PredictionsUiState

/**
 * Besides _uiState the ViewModel holds no state; the cache lives in the SharedPreferences file
 * "predictions_cache" under the keys "cached_predictions" and "cache_time".
 */
class PredictionsViewModel : ViewModel() {

    /**
     * Every update replaces this value with a copy of the current one, so fields not named in copy
     * keep their previous contents.
     */
    private val _uiState = MutableStateFlow(PredictionsUiState())

    /**
     * Parses the "|"-separated, "^"-delimited cache string back into predictions.
     */
    private fun parseCachedPredictions(data: String): List<PredictionMatch> =
        data.split("|").map { entry ->
            val parts = entry.split("^")
            // Each entry must have at least eight "^"-separated parts, because fewer makes
            // parts[n] throw, and the caller catches that and treats it as no cache. Fields the
            // cache never stores (tipReasoning, analysis, date) come back empty, and an empty icon
            // or URL slot becomes null. For example, "A^B^T^L^P^^^" splits into eight parts with
            // parts 5 to 7 empty, giving three null fields.
            PredictionMatch(
                home = parts[0],
                away = parts[1],
                time = parts[2],
                league = parts[3],
                prediction = parts[4],
                tipReasoning = "",
                analysis = "",
                homeTeamIcon = parts[5].ifEmpty { null },
                awayTeamIcon = parts[6].ifEmpty { null },
                predictionUrl = parts[7].ifEmpty { null },
                date = ""
            )
        }

    /**
     * ✅ ROBUST loading with simplified logic
     */
    private fun loadPredictions(context: Context) {
        // Runs on viewModelScope, so the work stops when the ViewModel is cleared; only the
        // network block below moves to Dispatchers.IO.
        viewModelScope.launch {
            // Clearing showNoInternet at the start hides an earlier offline flag while this
            // attempt runs, and predictions from a previous load stay in place.
            _uiState.value = _uiState.value.copy(isLoading = true, showNoInternet = false)
            Log.d("PredictionsViewModel", "🚀 Starting predictions load")
            
            // 1. Check cache - smart strategy
            val sharedPrefs = context.getSharedPreferences("predictions_cache", Context.MODE_PRIVATE)
            // A missing timestamp defaults to 0, which makes the age roughly the whole epoch and
            // so always invalid.
            val cacheTime = sharedPrefs.getLong("cache_time", 0)
            val cacheAge = System.currentTimeMillis() - cacheTime
            // 60 * 60 * 1000 = 3,600,000 ms, and the comparison is strict, so a 59-minute-old
            // cache is used and one exactly 60 minutes old is not.
            val cacheValid = cacheAge < (60 * 60 * 1000) // 60 min
            
            Log.d("PredictionsViewModel", "🔍 Cache check: age=${cacheAge / 1000 / 60}min, valid=$cacheValid")
            
            // Stale, missing and unparseable caches all collapse to an empty list, so the next
            // step cannot tell them apart and simply goes to the network.
            val cachedPredictions = if (cacheValid) {
                val sharedPrefs = context.getSharedPreferences("predictions_cache", Context.MODE_PRIVATE)
                val cachedData = sharedPrefs.getString("cached_predictions", null)
                if (cachedData != null) {
                    try {
                        val parsed = parseCachedPredictions(cachedData)
                        Log.d("PredictionsViewModel", "✅ Retrieved ${parsed.size} predictions from cache")
                        parsed
                    } catch (e: Exception) {
                        Log.e("PredictionsViewModel", "❌ Error parsing cached data", e)
                        emptyList()
                    }
                } else {
                    Log.d("PredictionsViewModel", "❌ No cached data found")
                    emptyList()
                }
            } else {
                Log.d("PredictionsViewModel", "❌ Cache expired or doesn't exist")
                emptyList()
            }
            
            // 2. If we have cache, use it
            if (cachedPredictions.isNotEmpty()) {
                Log.d("PredictionsViewModel", "✅ Using cached data (${cachedPredictions.size} predictions)")
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    predictions = cachedPredictions,
                    showNoInternet = false
                )
                // Returning here skips the connectivity check entirely, so a valid cache is shown
                // even when offline.
                return@launch
            }
            
            // 3. No cache - check internet and load fresh data
            Log.d("PredictionsViewModel", "🔄 Cache empty/invalid, checking internet connection")
            
            // Reads only the first value the connectivity flow emits, suspending until one
            // arrives, then stops collecting.
            val hasInternet = ConnectivityFlow.observe(context).first()
            if (!hasInternet) {
                Log.d("PredictionsViewModel", "❌ No internet connection")
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showNoInternet = true
                )
                return@launch
            }

            Log.d("PredictionsViewModel", "🌐 Internet available, fetching fresh data")
            
            // 4. Fetch fresh data
            try {
                // The package metadata lookup, HTTP requests and JSON parsing all run on the IO
                // dispatcher. The block catches its own exceptions and returns an empty list
                // instead of throwing.
                val freshData = withContext(Dispatchers.IO) {
                    try {
                        // Hent base URL fra manifest metadata
                        val appInfo = context.packageManager.getApplicationInfo(
                            context.packageName, 
                            PackageManager.GET_META_DATA
                        )
                        // If the app has no meta-data bundle, metaData is null and this call
                        // throws, which the catch at the end of the block turns into an empty
                        // result.
                        val baseUrl = appInfo.metaData.getString("MY_BASE_URL") ?: ""
                        
                        Log.d("PredictionsViewModel", "Base URL: $baseUrl")
                        
                        // An empty base address yields an empty list, which the caller reports
                        // with showNoInternet.
                        if (baseUrl.isEmpty()) {
                            Log.e("PredictionsViewModel", "Base URL is empty!")
                            return@withContext emptyList<PredictionMatch>()
                        }
                        
                        // Hent prediction for 3 dage (0, 1, 2 dage frem)
                        val allPredictions = mutableListOf<PredictionMatch>()
                        val calendar = Calendar.getInstance()
                        
                        // dayOffset 0, 1 and 2 cover today and the next two days.
                        for (dayOffset in 0..2) {
                            // Resetting to now before each add keeps offsets from accumulating;
                            // without it the third pass would land three days ahead instead of
                            // two.
                            calendar.time = java.util.Date()
                            calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
                            // yyyyMMdd gives eight digits with no separators, and Locale.ENGLISH
                            // keeps the digits ASCII whatever the device locale.
                            val dateStr = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.time)
                            
                            val dayPredictions = mutableListOf<PredictionMatch>()
                            
                            // Loading for this date
                            Log.d("PredictionsViewModel", "Loading predictions for date: $dateStr")
                            
                            // Hent data for denne dato
                            val urlString = "${baseUrl}predictions_android.php?siku=$dateStr"
                            Log.d("PredictionsViewModel", "Full URL: $urlString")
                            
                            // The base address is concatenated directly, so it must already end
                            // with the path separator.
                            val url = URL(urlString)
                            
                            // The app's package name is sent as the User-Agent header on every
                            // request.
                            val userAgent = context.packageName
                            Log.d("PredictionsViewModel", "User-Agent: $userAgent")
                            
                            // Each day opens its own connection; reading responseCode below
                            // performs the request.
                            val connection = url.openConnection() as HttpURLConnection
                            // Timeouts are 30 s to connect and 45 s per read. A timeout throws,
                            // and with no per-day catch around the network calls it aborts all
                            // three days through the outer catch, discarding days already
                            // collected.
                            connection.connectTimeout = 30000
                            connection.readTimeout = 45000
                            connection.requestMethod = "GET"
                            connection.setRequestProperty("User-Agent", userAgent)
                            
                            val responseCode = connection.responseCode
                            // A non-200 status skips only this day, and the remaining days still
                            // load.
                            if (responseCode != HttpURLConnection.HTTP_OK) {
                                Log.e("PredictionsViewModel", "HTTP Error: $responseCode for URL: $urlString")
                                continue // Spring denne dato over, prøv næste
                            }
                            
                            // use closes the reader after the whole body has been read as text.
                            val responseText = connection.inputStream.bufferedReader().use { it.readText() }
                            
                            Log.d("PredictionsViewModel", "Response length: ${responseText.length}")
                            Log.d("PredictionsViewModel", "Response preview: ${responseText.take(200)}")
                            
                            if (responseText.isEmpty()) {
                                Log.w("PredictionsViewModel", "Empty response for URL: $urlString")
                                continue // Spring denne dato over, prøv næste
                            }
                            
                            // Parse denne dags data
                            try {
                                // Expects an array of league objects, each with a "name" and a
                                // "matches" array. Non-object elements and leagues without matches
                                // are skipped.
                                val jsonArray = JSONArray(responseText)
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.optJSONObject(i) ?: continue
                                    val leagueName = item.optString("name", "")
                                    val matches = item.optJSONArray("matches") ?: continue
                                    
                                    for (j in 0 until matches.length()) {
                                        val m = matches.optJSONObject(j) ?: continue
                                        val hteam = m.optString("hteam", "")
                                        val ateam = m.optString("ateam", "")
                                        val start = m.optString("start_time", "")
                                        val prediction = m.optString("prediction", "")
                                        // The null fallback leaves a missing icon as null rather
                                        // than an empty string, which is what the cache writer and
                                        // the UI test for.
                                        val hicon = m.optString("hicon", null)
                                        val aicon = m.optString("aicon", null)
                                        val tipReasoning = m.optString("tip_reasoning", "")
                                        val details = m.optString("details", "")
                                        val predictionUrl = m.optString("prediction_url", null)

                                        // Matches missing either team name are dropped, while
                                        // other empty fields are kept.
                                        if (hteam.isBlank() || ateam.isBlank()) continue

                                        // The match date is the requested day taken from the
                                        // calendar, not a value from the response.
                                        val matchDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
                                        dayPredictions.add(
                                            PredictionMatch(
                                                home = hteam,
                                                away = ateam,
                                                time = start,
                                                league = leagueName,
                                                prediction = prediction,
                                                tipReasoning = tipReasoning,
                                                analysis = details,
                                                homeTeamIcon = hicon,
                                                awayTeamIcon = aicon,
                                                predictionUrl = predictionUrl,
                                                date = matchDate
                                            )
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // A parse failure keeps the matches this day had added before the
                                // error, since dayPredictions is still appended below.
                                Log.e("PredictionsViewModel", "JSON parsing error for URL: $urlString", e)
                            }
                            
                            // Days merge in request order, today first.
                            allPredictions.addAll(dayPredictions)
                        }
                        
                        Log.d("PredictionsViewModel", "Final result: Loaded ${allPredictions.size} predictions successfully for 3 days")
                        // This list is empty if every day was skipped.
                        allPredictions
                        
                    } catch (e: Exception) {
                        Log.e("PredictionsViewModel", "Error loading predictions", e)
                        emptyList<PredictionMatch>()
                    }
                }
                
                Log.d("PredictionsViewModel", "📊 Fresh data size: ${freshData.size}")
                
                // An empty result, whether every day failed or the server had no matches, is shown
                // with the same showNoInternet flag as a missing connection.
                if (freshData.isNotEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        predictions = freshData,
                        showNoInternet = false
                    )
                    Log.d("PredictionsViewModel", "✅ Fresh data loaded and displayed (${freshData.size} predictions)")
                    Log.d("PredictionsViewModel", "📱 UI State updated: loading=false, showNoInternet=false, predictions=${freshData.size}")
                    
                    // 5. Cache the data
                    launch {
                        val sharedPrefs = context.getSharedPreferences("predictions_cache", Context.MODE_PRIVATE)
                        // Only eight fields are stored, "^" between fields and "|" between
                        // entries. Nulls become empty slots that parseCachedPredictions maps back
                        // to null.
                        val cacheString = freshData.joinToString("|") { prediction ->
                            "${prediction.home}^${prediction.away}^${prediction.time}^${prediction.league}^${prediction.prediction}^${prediction.homeTeamIcon ?: ""}^${prediction.awayTeamIcon ?: ""}^${prediction.predictionUrl ?: ""}"
                        }
                        
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously.
                        sharedPrefs.edit()
                            .putString("cached_predictions", cacheString)
                            .putLong("cache_time", System.currentTimeMillis())
                            .apply()
                        
                        Log.d("PredictionsViewModel", "💾 Cached ${freshData.size} predictions to SharedPreferences")
                        Log.d("PredictionsViewModel", "💾 Data cached asynchronously")
                    }
                } else {
                    Log.d("PredictionsViewModel", "❌ No data received from server")
                    // predictions is left unchanged, so any earlier list remains in state
                    // alongside the offline flag.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        showNoInternet = true
                    )
                    Log.d("PredictionsViewModel", "📱 UI State updated: loading=${_uiState.value.isLoading}, showNoInternet=${_uiState.value.showNoInternet}")
                }
                
            } catch (e: Exception) {
                Log.e("PredictionsViewModel", "❌ Error loading predictions", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    showNoInternet = true
                )
            }
        }
    }
}
