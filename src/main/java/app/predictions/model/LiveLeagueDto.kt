/*
 * Wire form of a league: a required name and a required list of match DTOs, both read and written
 * by LiveLeagueDtoSerializer.
 */
package app.predictions.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LiveLeagueDtoSerializer::class)
data class LiveLeagueDto(
    @SerialName("name")
    val name: String,
    @SerialName("matches")
    val matches: List<LiveMatchDto>
) {
    /**
     * Slot 1 holds the list serializer shared by the descriptor, decode and encode; with
     * PUBLICATION, threads may race to build it, and the first result is kept.
     */
    companion object {
        // Element serializers created on first use; null where a built-in one is used
        internal val childSerializers: Array<Lazy<KSerializer<List<LiveMatchDto>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LiveMatchDtoSerializer) }
        )
    }
}
