/*
 * Holds a league name, its predicted matches, and a date label that PredictionLeagueDto does not
 * carry.
 */
package app.predictions.model

data class PredictionLeague(
    val name: String,
    val matches: List<PredictionMatch>,
    val dateLabel: String
)
