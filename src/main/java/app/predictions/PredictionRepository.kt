/*
 * Caches prediction leagues in a preferences DataStore as one JSON string, plus a write timestamp
 * and a date, and fetches fresh leagues from PredictionApi. fetchPredictions reads the cache first
 * unless forced. Otherwise it asks the API for three day offsets, stores what it got, and falls
 * back to the cache when the whole fetch fails. storePredictions and readCachedPredictions share
 * the three preference keys, so their formats must change together.
 */
package app.predictions

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.api.PredictionApi
import app.mapper.LeagueMapper
import app.predictions.model.PredictionLeague
import app.util.TimeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class PredictionRepository(private val context: Context, private val apiService: PredictionApi) {

    private val predictionsDataKey = stringPreferencesKey("predictions_data")
    private val predictionsTimestampKey = longPreferencesKey("predictions_timestamp")
    private val predictionsCacheDateKey = stringPreferencesKey("predictions_cache_date")
    /**
     * Equals 3,600,000 ms, one hour; readCachedPredictions rejects entries older than this.
     */
    private val CACHE_DURATION_MS = 60 * 60 * 1000L

    /**
     * Lets decoding skip keys that the cached classes do not declare, instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun storePredictions(leagues: List<PredictionLeague>) {
        val cachedLeagues = leagues.map { league ->
            CachedPredictionLeague(
                name = league.name,
                dateLabel = league.dateLabel,
                matches = league.matches.map { match ->
                    CachedPredictionMatch(
                        homeTeam = match.homeTeam,
                        awayTeam = match.awayTeam,
                        startTime = match.startTime,
                        prediction = match.prediction,
                        tipReasoning = match.tipReasoning,
                        details = match.details,
                        predictionUrl = match.predictionUrl,
                        homeIcon = match.homeIcon,
                        awayIcon = match.awayIcon,
                        dateLabel = match.dateLabel
                    )
                }
            )
        }
        // Data, timestamp and date are written in one edit, so a reader never sees new JSON
        // alongside an old timestamp.
        context.predictionsDataStore.edit { prefs ->
            prefs[predictionsDataKey] =
                json.encodeToString(ListSerializer(CachedPredictionLeague.serializer()), cachedLeagues)
            prefs[predictionsTimestampKey] = System.currentTimeMillis()
            prefs[predictionsCacheDateKey] = TimeUtils.getUkDate(0)
        }
    }

    suspend fun readCachedPredictions(): List<PredictionLeague>? {
        val prefs = context.predictionsDataStore.data.first()
        // A missing timestamp becomes 0, which makes the age enormous, so the entry counts as
        // stale.
        val lastUpdated = prefs[predictionsTimestampKey] ?: 0L
        val cachedDate = prefs[predictionsCacheDateKey] ?: ""
        val cachedJson = prefs[predictionsDataKey]
        if (cachedJson == null) return null

        // The cache is valid for one hour and only on the day it was written
        val today = TimeUtils.getUkDate(0)
        // Example: for an entry written at 10:00, a read at 10:59 passes and one at 11:01 fails;
        // exactly one hour still passes because of <=.
        if (System.currentTimeMillis() - lastUpdated <= CACHE_DURATION_MS && cachedDate == today) {
            return try {
                val cachedData = json.decodeFromString(ListSerializer(CachedPredictionLeague.serializer()), cachedJson)
                cachedData.map { it.toDomain() }
            } catch (e: Exception) {
                // Undecodable JSON is treated as a cache miss rather than an error.
                null
            }
        }
        return null
    }

    suspend fun fetchPredictions(forceRefresh: Boolean): Result<List<PredictionLeague>> = withContext(Dispatchers.IO) {
        try {
            if (!forceRefresh) {
                val cached = readCachedPredictions()
                if (cached != null) return@withContext Result.success(cached)
            }

            val allLeagues = mutableListOf<PredictionLeague>()
            val failures = mutableListOf<Exception>()
            // Offsets 0, 1 and 2 each give an API date and a display label stamped on that day's
            // leagues; a failure on one day skips only that day.
            for (i in 0 until 3) {
                val dateForApi = TimeUtils.getUkDate(i)
                val dateLabel = TimeUtils.getDateLabel(i)
                try {
                    val dto = apiService.getPredictions(dateForApi)
                    allLeagues.addAll(dto.map { LeagueMapper.toPredictionLeague(it, dateLabel) })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failures += e // skip
                }
            }
            // When every day fails (offline, say), the cache fallback below answers.
            if (failures.size == 3) throw failures.last()

            // An empty result leaves the previous cache untouched.
            if (allLeagues.isNotEmpty()) {
                storePredictions(allLeagues)
            }
            Result.success(allLeagues)
        } catch (e: Exception) {
            // Cancellation must propagate so the coroutine stops, rather than being turned into a
            // cached or failed Result.
            if (e is CancellationException) throw e
            val cached = readCachedPredictions()
            if (cached != null) Result.success(cached) else Result.failure(e)
        }
    }

    /** The leagues to show: the cache when usable, else a fresh fetch; throws on failure. */
    suspend fun getLatestLeagues(): List<PredictionLeague> = fetchPredictions(forceRefresh = false).getOrThrow()
}
