/*
 * Wire form of a live match whose six string fields all default to empty, so any key, including
 * teams alongside home and away, may be missing.
 */
package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LiveMatchDtoSerializer::class)
data class LiveMatchDto(
    @SerialName("teams")
    val teams: String = "",
    @SerialName("home")
    val home: String = "",
    @SerialName("away")
    val away: String = "",
    @SerialName("scores")
    val scores: String = "",
    @SerialName("time")
    val time: String = "",
    @SerialName("status")
    val status: String = ""
)
