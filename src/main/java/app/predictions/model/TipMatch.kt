/*
 * Holds one tipped match: teams, start time, tip, scores, status and date label, all as strings.
 */
package app.predictions.model

data class TipMatch(
    val home: String,
    val away: String,
    val startTime: String,
    val tip: String,
    val scores: String,
    val status: String,
    val dateLabel: String
)
