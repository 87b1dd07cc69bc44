package app.predictions

import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key fails decoding.
 */
@Serializable
data class CachedTipMatch(
    val home: String,
    val away: String,
    val startTime: String,
    val tip: String,
    val scores: String,
    val status: String,
    val dateLabel: String,
)
