package app.api

import app.predictions.model.GossipDto
import app.predictions.model.LiveLeagueDto
import app.predictions.model.PredictionLeagueDto
import app.predictions.model.TipLeagueDto

/**
 * The content server's GET endpoints. A request that fails or answers an error status throws, so
 * each repository decides what a failed day or list means.
 */
interface PredictionApi {
    /** predictions_android.php?siku=yyyyMMdd */
    suspend fun getPredictions(date: String): List<PredictionLeagueDto>

    /** gossip2.php?siku=yyyyMMdd: one article; a day without one answers {}, all fields empty. */
    suspend fun getGossip(date: String): GossipDto

    /** finished.php?siku=yyyyMMdd */
    suspend fun getFinished(date: String): List<LiveLeagueDto>

    /** scores_android.php: the matches being played now. */
    suspend fun getLive(): List<LiveLeagueDto>

    /** scheduled.php: times are "HH:mm" at UTC+02:00, converted by the UI. */
    suspend fun getScheduled(): List<LiveLeagueDto>

    /** tips_android.php?siku=yyyy-MM-dd (this endpoint alone takes dashes). */
    suspend fun getTips(date: String): List<TipLeagueDto>
}
