/*
 * Wire form of a gossip item, with every field defaulting to an empty string so that any key may
 * be absent from the input.
 */
package app.predictions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GossipDtoSerializer::class)
data class GossipDto(
    @SerialName("siku")
    val date: String = "",
    @SerialName("title")
    val title: String = "",
    @SerialName("body")
    val body: String = "",
    @SerialName("button_text")
    val buttonText: String = "",
    @SerialName("link")
    val link: String = ""
)
