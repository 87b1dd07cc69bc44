/*
 * Wire form of a tip: home, away, start_time and tip are required, while scores and status default
 * to empty strings.
 */
package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TipMatchDtoSerializer::class)
data class TipMatchDto(
    @SerialName("home")
    val home: String,
    @SerialName("away")
    val away: String,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("tip")
    val tip: String,
    @SerialName("scores")
    val scores: String = "",
    @SerialName("status")
    val status: String = ""
)
