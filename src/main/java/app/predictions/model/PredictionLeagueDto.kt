package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Wire format of a league group with predictions. */
@Serializable
@SerialName("com.cyrelix.suretips.data.model.PredictionLeagueDto")
data class PredictionLeagueDto(
    val name: String,
    val matches: List<PredictionMatchDto>
)
