package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Wire format of a league group with tips. */
@Serializable
@SerialName("com.cyrelix.suretips.data.model.TipLeagueDto")
data class TipLeagueDto(
    val name: String,
    val matches: List<TipMatchDto>
)
