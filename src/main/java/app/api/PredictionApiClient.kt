package app.api

import android.content.Context
import android.content.pm.PackageManager
import app.predictions.model.GossipDto
import app.predictions.model.LiveLeagueDto
import app.predictions.model.PredictionLeagueDto
import app.predictions.model.TipLeagueDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * PredictionApi on OkHttp and kotlinx-serialization. [baseUrl] ends in "/"; it is parsed per
 * request, so a missing setting fails the requests (which the repositories catch) rather than the
 * app's start. The server tells the app's requests by their User-Agent, the package name.
 */
class PredictionApiClient(
    private val baseUrl: String,
    private val userAgent: String,
    private val client: OkHttpClient = OkHttpClient(),
) : PredictionApi {

    // The server may add keys the app does not know.
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun getPredictions(date: String): List<PredictionLeagueDto> =
        get("predictions_android.php", date, ListSerializer(PredictionLeagueDto.serializer()))

    override suspend fun getGossip(date: String): GossipDto = get("gossip2.php", date, GossipDto.serializer())

    override suspend fun getFinished(date: String): List<LiveLeagueDto> =
        get("finished.php", date, ListSerializer(LiveLeagueDto.serializer()))

    override suspend fun getLive(): List<LiveLeagueDto> =
        get("scores_android.php", null, ListSerializer(LiveLeagueDto.serializer()))

    override suspend fun getScheduled(): List<LiveLeagueDto> =
        get("scheduled.php", null, ListSerializer(LiveLeagueDto.serializer()))

    override suspend fun getTips(date: String): List<TipLeagueDto> =
        get("tips_android.php", date, ListSerializer(TipLeagueDto.serializer()))

    /** GET [path] with the day as `siku`, on the IO dispatcher so callers stay main-safe. */
    private suspend fun <T> get(path: String, siku: String?, reader: DeserializationStrategy<T>): T =
        withContext(Dispatchers.IO) {
            val url = "$baseUrl$path".toHttpUrl().newBuilder()
                .apply { if (siku != null) addQueryParameter("siku", siku) }
                .build()
            val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path")
                json.decodeFromString(reader, response.body?.string().orEmpty())
            }
        }

    companion object {
        /** Points at the MY_BASE_URL setting of the manifest. */
        fun create(context: Context): PredictionApiClient {
            val settings = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            return PredictionApiClient(settings?.getString("MY_BASE_URL").orEmpty(), context.packageName)
        }
    }
}
