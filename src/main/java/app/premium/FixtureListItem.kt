/*
 * Shows one fixture as a MatchCard, choosing the kickoff text by mode. Live rows use
 * TimeFormats.formatKickoff, converted rows read the time as a UTC+02 wall clock and show it in
 * the device zone, and other rows show the raw string.
 */
package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.predictions.model.LiveMatch
import app.predictions.ui.MatchCard
import app.time.TimeFormats
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

@Composable
internal fun FixtureListItem(
    match: LiveMatch,
    isLive: Boolean,
    convertTimezone: Boolean,
    onMatchClick: (String, String) -> Unit
) {
    val displayTime = when {
        isLive -> TimeFormats.formatKickoff(match.time)
        convertTimezone -> {
            try {
                val time = LocalTime.parse(match.time, TimeFormats.parseFormat)
                // Today's date is attached so the zone shift has a full instant; for example,
                // 18:00 at UTC+02 on a UTC+00 device becomes 16:00.
                val dateTime = LocalDateTime.of(LocalDate.now(), time)
                val ghanaZone = ZoneId.of("UTC+02")
                val localZone = ZoneId.systemDefault()
                dateTime
                    .atZone(ghanaZone)
                    .withZoneSameInstant(localZone)
                    .format(TimeFormats.outputFormat)
            } catch (e: Exception) {
                // Any parse or zone failure falls back to the unconverted text.
                match.time
            }
        }
        else -> match.time
    }

    val scoreText = match.scores.takeIf { it.isNotBlank() } ?: null
    val statusText = when {
        // LIVE needs both the screen's live mode and the match's own flag; otherwise a non-blank
        // status is shown as given.
        isLive && match.isLive -> "LIVE"
        match.status.isNotBlank() -> match.status
        else -> null
    }

    MatchCard(
        homeTeam = match.homeTeam,
        awayTeam = match.awayTeam,
        kickoffTime = displayTime,
        score = scoreText,
        status = statusText,
        onClick = remember(onMatchClick, match) {
        {
            onMatchClick(match.homeTeam, match.awayTeam)
        }
    }
    )
}
