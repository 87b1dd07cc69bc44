package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Wire format of a predicted match. */
@Serializable
@SerialName("com.cyrelix.suretips.data.model.PredictionMatchDto")
data class PredictionMatchDto(
    @SerialName("hteam")
    val homeTeam: String,
    @SerialName("ateam")
    val awayTeam: String,
    @SerialName("start_time")
    val startTime: String,
    val prediction: String,
    @SerialName("tip_reasoning")
    val tipReasoning: String = "",
    val details: String = "",
    @SerialName("prediction_url")
    val predictionUrl: String = "",
    @SerialName("hicon")
    val homeIcon: String = "",
    @SerialName("aicon")
    val awayIcon: String = ""
)
