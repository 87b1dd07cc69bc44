/*
 * Serializable snapshot of one prediction match, holding every field as a string so leagues can be
 * cached as JSON.
 */
package app.predictions

import kotlinx.serialization.Serializable

@Serializable
data class CachedPredictionMatch(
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
