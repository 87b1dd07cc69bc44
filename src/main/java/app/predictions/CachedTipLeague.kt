package app.predictions

import app.predictions.model.TipLeague
import app.predictions.model.TipMatch
import kotlinx.serialization.Serializable

@Serializable
data class CachedTipLeague(
    val name: String,
    val dateLabel: String,
    val matches: List<CachedTipMatch>,
) {
    /**
     * Builds new domain objects on each call and leaves this cached instance unchanged.
     */
    fun toDomain(): TipLeague = TipLeague(
        name = name,
        dateLabel = dateLabel,
        matches = matches.map {
            TipMatch(
                home = it.home,
                away = it.away,
                startTime = it.startTime,
                tip = it.tip,
                scores = it.scores,
                status = it.status,
                dateLabel = it.dateLabel,
            )
        }
    )
}
