package app.mapper

import app.predictions.model.PredictionLeague
import app.predictions.model.PredictionLeagueDto
import app.predictions.model.PredictionMatch

/** Wire predictions to display models; the day's label is not on the wire, so the caller gives it. */
object LeagueMapper {
    fun toPredictionLeague(dto: PredictionLeagueDto, dateLabel: String): PredictionLeague = PredictionLeague(
        name = dto.name,
        dateLabel = dateLabel,
        matches = dto.matches.map {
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
                dateLabel = dateLabel,
            )
        }
    )
}
