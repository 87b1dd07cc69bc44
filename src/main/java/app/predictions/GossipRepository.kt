package app.predictions

import app.api.PredictionApi
import app.predictions.model.Gossip
import app.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GossipRepository(private val apiService: PredictionApi) {
    /**
     * Exceptions become Result.failure. A forced call skips the blank check, so the retry recurses
     * at most once.
     */
    suspend fun fetchGossip(forceRefresh: Boolean): Result<Gossip> = withContext(Dispatchers.IO) {
        try {
            // Asks for yesterday (-1) when forced and today (0) otherwise.
            val mode = if (forceRefresh) -1 else 0
            val data = apiService.getGossip(TimeUtils.getUkDate(mode)).let { (date, title, body, buttonText, link) ->
                Gossip(date, title, body, buttonText, link)
            }
            // A blank result is fetched once more with forceRefresh set
            if (forceRefresh || !data.body.isBlank()) Result.success(data)
            else fetchGossip(forceRefresh = true)
        } catch (e: Exception) { Result.failure(e) }
    }
}
