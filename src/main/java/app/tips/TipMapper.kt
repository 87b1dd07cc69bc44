package app.tips

import app.predictions.model.TipLeague
import app.predictions.model.TipLeagueDto
import app.predictions.model.TipMatch

/** Wire tips to display models; the day's label is not on the wire, so the caller gives it. */
object TipMapper {
    fun toTipLeague(dto: TipLeagueDto, dateLabel: String): TipLeague = TipLeague(
        name = dto.name,
        dateLabel = dateLabel,
        matches = dto.matches.map {
            TipMatch(
                home = it.home,
                away = it.away,
                startTime = it.startTime,
                tip = it.tip,
                scores = it.scores,
                status = it.status,
                dateLabel = dateLabel,
            )
        }
    )
}
