/*
 * Converts LiveMatchDto to and from kotlinx.serialization formats through six optional string
 * elements addressed by position. The descriptor, the childSerializers array, the decode branches
 * and the encode checks all use positions 0 to 5 in the same order, so adding or moving a field
 * means changing all four together. Missing keys decode to empty strings, and empty values are
 * dropped on encode unless the format asks for defaults.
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
import kotlinx.serialization.SerializationException

@OptIn(InternalSerializationApi::class)
internal object LiveMatchDtoSerializer : GeneratedSerializer<LiveMatchDto> {
    /**
     * Positions are 0 teams, 1 home, 2 away, 3 scores, 4 time and 5 status; the serial names match
     * the property names.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrelix.suretips.data.model.LiveMatchDto") {
            element("teams", String.serializer().descriptor, isOptional = true)
            element("home", String.serializer().descriptor, isOptional = true)
            element("away", String.serializer().descriptor, isOptional = true)
            element("scores", String.serializer().descriptor, isOptional = true)
            element("time", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Six entries, one per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * No field is required, so no seen-mask is kept; any subset of keys, including none, yields a
     * valid object.
     */
    override fun deserialize(decoder: Decoder): LiveMatchDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        var teams: String? = null
        var home: String? = null
        var away: String? = null
        var scores: String? = null
        var time: String? = null
        var status: String? = null
        // The loop asks for the next key index until DECODE_DONE; if a key appears twice, its last
        // value is kept.
        var index = input.decodeElementIndex(serialDesc)
        while (true) {
            // Any index outside 0 to 5 means the decoder and this descriptor disagree, and
            // decoding stops with a SerializationException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> teams = input.decodeStringElement(serialDesc, 0)
                1 -> home = input.decodeStringElement(serialDesc, 1)
                2 -> away = input.decodeStringElement(serialDesc, 2)
                3 -> scores = input.decodeStringElement(serialDesc, 3)
                4 -> time = input.decodeStringElement(serialDesc, 4)
                5 -> status = input.decodeStringElement(serialDesc, 5)
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = input.decodeElementIndex(serialDesc)
        }
        input.endStructure(serialDesc)
        // For example, input with only home and away gives empty strings for teams, scores, time
        // and status.
        return LiveMatchDto(
            teams ?: "",
            home ?: "",
            away ?: "",
            scores ?: "",
            time ?: "",
            status ?: ""
        )
    }

    /**
     * Encoding mirrors the defaults: each element is written only when it is not empty or when
     * shouldEncodeElementDefault returns true for it.
     */
    override fun serialize(encoder: Encoder, value: LiveMatchDto) {
        val serialDesc = descriptor
        var output = encoder.beginStructure(serialDesc)
        // For instance, a match with status set but scores empty writes status and, with defaults
        // off, no scores key.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.teams != "") {
            output.encodeStringElement(serialDesc, 0, value.teams)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.home != "") {
            output.encodeStringElement(serialDesc, 1, value.home)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.away != "") {
            output.encodeStringElement(serialDesc, 2, value.away)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.scores != "") {
            output.encodeStringElement(serialDesc, 3, value.scores)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.time != "") {
            output.encodeStringElement(serialDesc, 4, value.time)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.status != "") {
            output.encodeStringElement(serialDesc, 5, value.status)
        }
        output.endStructure(serialDesc)
    }
}
