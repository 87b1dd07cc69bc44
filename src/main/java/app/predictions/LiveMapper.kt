package app.predictions

import app.predictions.model.LiveLeague
import app.predictions.model.LiveLeagueDto
import app.predictions.model.LiveMatch
import app.predictions.model.LiveMatchDto

/** A running score ("2 - 1", "1:4", "1 – 4"); a minute mark such as "45'" also means play is on. */
private val runningScore = Regex("(\\d+)\\s*[-:–]\\s*(\\d+)")

/** The same mapping for the scheduled, live and finished lists; time stays as sent. */
fun LiveLeagueDto.toDomain(): LiveLeague = LiveLeague(
    name = name,
    matches = matches.mapTo(ArrayList()) { it.toDomain() }
)

/**
 * Some rows carry only "Home - Away" in teams. Like the other version's loaders, " - " is tried
 * before "-" so that hyphens inside a name survive. isLive says only that the match has a score or
 * a minute; the Live list alone shows it, as FixtureListItem checks both.
 */
fun LiveMatchDto.toDomain(): LiveMatch {
    val (homeTeam, awayTeam) = when {
        home.isNotBlank() && away.isNotBlank() -> home to away
        teams.contains(" - ") -> teams.split(" - ", limit = 2).let { it[0].trim() to it[1].trim() }
        teams.contains("-") -> teams.split("-", limit = 2).let { it[0].trim() to it[1].trim() }
        else -> teams to ""
    }
    return LiveMatch(
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        scores = scores,
        time = time,
        status = status,
        isLive = runningScore.containsMatchIn(scores) || scores.contains("'"),
    )
}
