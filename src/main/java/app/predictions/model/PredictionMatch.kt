/*
 * Holds one predicted match with the same fields as PredictionMatchDto plus a date label, all as
 * non-null strings.
 */
package app.predictions.model

data class PredictionMatch(
    val homeTeam: String,
    val awayTeam: String,
    val startTime: String,
    val prediction: String,
    val tipReasoning: String,
    val details: String,
    val predictionUrl: String,
    val homeIcon: String,
    val awayIcon: String,
    val dateLabel: String
)
