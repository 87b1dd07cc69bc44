/*
 * Keeps a league as plain serializable data so it can be stored in the cache, then rebuilds the
 * display model field by field.
 */
package app.predictions

import app.predictions.model.PredictionLeague
import app.predictions.model.PredictionMatch
import kotlinx.serialization.Serializable

/**
 * The serializable cached form of a predictions league, turned back into PredictionLeague on read.
 */
@Serializable
data class CachedPredictionLeague(
    val name: String,
    val dateLabel: String,
    val matches: List<CachedPredictionMatch>,
) {
    /**
     * A new PredictionMatch field that has a default must be copied here too, or matches read from
     * the cache lose it.
     */
    fun toDomain(): PredictionLeague = PredictionLeague(
        name = name,
        dateLabel = dateLabel,
        matches = matches.map {
            // Each match keeps its own dateLabel, unlike LeagueMapper, which stamps the league's
            // label on every match.
            PredictionMatch(
                homeTeam = it.homeTeam,
                awayTeam = it.awayTeam,
                startTime = it.startTime,
                prediction = it.prediction,
                tipReasoning = it.tipReasoning,
                details = it.details,
                predictionUrl = it.predictionUrl,
                homeIcon = it.homeIcon,
                awayIcon = it.awayIcon,
                dateLabel = it.dateLabel,
            )
        }
    )
}
