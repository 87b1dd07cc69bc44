/*
 * Holds one match's teams, score, time, status and whether it is live.
 */
package app.predictions.model

data class LiveMatch(
    val homeTeam: String,
    val awayTeam: String,
    val scores: String,
    val time: String,
    val status: String,
    val isLive: Boolean
)
