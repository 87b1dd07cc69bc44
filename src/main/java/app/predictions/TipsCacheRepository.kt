package app.predictions

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.api.PredictionApi
import app.predictions.model.TipLeague
import app.util.TimeUtils
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Tips of today and the next two days, kept in tipsDataStore under the same rule as the
 * predictions cache: usable for one hour and only on the UK day it was written. loadTipLeagues
 * (TipLeaguesLoader.kt) is the fetch.
 */
class TipsCacheRepository(private val context: Context, internal val apiService: PredictionApi) {

    private val tipsDataKey = stringPreferencesKey("tips_data")
    private val tipsTimestampKey = longPreferencesKey("tips_timestamp")
    private val tipsCacheDateKey = stringPreferencesKey("tips_cache_date")
    private val CACHE_DURATION_MS = 60 * 60 * 1000L

    private val json = Json { ignoreUnknownKeys = true }

    /** The cached leagues, or null when there are none, they are too old or from another day. */
    internal suspend fun loadCachedLeagues(): List<TipLeague>? {
        val prefs = context.tipsDataStore.data.first()
        val cachedJson = prefs[tipsDataKey] ?: return null
        val fresh = System.currentTimeMillis() - (prefs[tipsTimestampKey] ?: 0L) <= CACHE_DURATION_MS
        if (!fresh || prefs[tipsCacheDateKey] != TimeUtils.getUkDate(0)) return null
        return try {
            json.decodeFromString(ListSerializer(CachedTipLeague.serializer()), cachedJson).map { it.toDomain() }
        } catch (e: Exception) {
            null
        }
    }

    /** The data, its timestamp and its day are written in one edit, so they always belong together. */
    internal suspend fun saveLeagues(leagues: List<TipLeague>) {
        val cached = leagues.map { league ->
            CachedTipLeague(
                name = league.name,
                dateLabel = league.dateLabel,
                matches = league.matches.map {
                    CachedTipMatch(it.home, it.away, it.startTime, it.tip, it.scores, it.status, it.dateLabel)
                }
            )
        }
        context.tipsDataStore.edit { prefs ->
            prefs[tipsDataKey] = json.encodeToString(ListSerializer(CachedTipLeague.serializer()), cached)
            prefs[tipsTimestampKey] = System.currentTimeMillis()
            prefs[tipsCacheDateKey] = TimeUtils.getUkDate(0)
        }
    }

    /** Throws when no usable cache exists; TipsViewModel then waits for the fetch without an error. */
    suspend fun getCachedTips(): List<TipLeague> =
        loadCachedLeagues() ?: throw NoSuchElementException("No cached tips")

    /** What the screen shows from the cache, so an unchanged fetch does not redraw it. */
    suspend fun getCurrentTips(): List<TipLeague> = loadCachedLeagues() ?: emptyList()

    /**
     * Fetches all three days and stores them. When every day fails, the fetch answers with the
     * usable cache, if any. No tips and no cache throws, so TipsViewModel keeps the cached tips on
     * screen instead of replacing them with nothing.
     */
    suspend fun fetchAndStoreTips(): List<TipLeague> =
        loadTipLeagues(forceRefresh = true).getOrNull().orEmpty().ifEmpty { throw IOException("No tips could be loaded") }
}
