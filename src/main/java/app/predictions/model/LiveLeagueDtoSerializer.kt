/*
 * Converts LiveLeagueDto to and from kotlinx.serialization formats, with both the name and the
 * matches list required. The list element is handled by the lazy serializer from LiveLeagueDto's
 * companion, so the descriptor, decoding and encoding all share one instance. Decoding tracks
 * which keys arrived in a bitmask and rejects the object if either key is missing.
 */
package app.predictions.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerializationException

@OptIn(InternalSerializationApi::class)
internal object LiveLeagueDtoSerializer : GeneratedSerializer<LiveLeagueDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrelix.suretips.data.model.LiveLeagueDto") {
            element("name", String.serializer().descriptor, isOptional = false)
            // Reading .value here builds the lazy list serializer as soon as this object is
            // initialised.
            element("matches", LiveLeagueDto.childSerializers[1]!!.value.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), LiveLeagueDto.childSerializers[1]!!.value)
    }

    override fun deserialize(decoder: Decoder): LiveLeagueDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        // Bit 0x1 records name and bit 0x2 records matches.
        var seenMask = 0
        var name: String? = null
        var matches: List<LiveMatchDto>? = null
        var index = input.decodeElementIndex(serialDesc)
        while (true) {
            when (index) {
                // For example, a payload with only name leaves the mask at 1; 1 and 3 is 1, not 3,
                // so decoding throws for the missing matches.
                CompositeDecoder.DECODE_DONE -> {
                    // Both elements are required
                    if (seenMask and 3 != 3) throwMissingFieldException(seenMask, 3, serialDesc)
                    break
                }
                0 -> {
                    name = input.decodeStringElement(serialDesc, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    // The previous matches value, which is null the first time, is passed to the
                    // decoder as the prior value for this element.
                    matches = input.decodeSerializableElement(serialDesc, 1, LiveLeagueDto.childSerializers[1]!!.value, matches)
                    seenMask = seenMask or 0x2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = input.decodeElementIndex(serialDesc)
        }
        input.endStructure(serialDesc)
        // The non-null assertions hold because the mask check above ensures both locals were set.
        return LiveLeagueDto(
            name!!,
            matches!!
        )
    }

    /**
     * Both elements are always written, since neither has a default that could be skipped.
     */
    override fun serialize(encoder: Encoder, value: LiveLeagueDto) {
        val serialDesc = descriptor
        var output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeSerializableElement(serialDesc, 1, LiveLeagueDto.childSerializers[1]!!.value, value.matches)
        output.endStructure(serialDesc)
    }
}
