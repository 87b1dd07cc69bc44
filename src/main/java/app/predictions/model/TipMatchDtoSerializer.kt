/*
 * Converts TipMatchDto to and from kotlinx.serialization formats, with four required elements and
 * two optional ones. Decoding gathers keys in any order, records each arrival in a bitmask, and
 * checks only the low four bits before building the object. Encoding always writes the four
 * required elements and writes scores or status only when they are non-empty or when the format
 * asks for defaults.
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
internal object TipMatchDtoSerializer : GeneratedSerializer<TipMatchDto> {
    /**
     * Element order is home, away, start_time, tip, scores, status; these positions drive both the
     * decode branches and the mask bits.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrelix.suretips.data.model.TipMatchDto") {
            element("home", String.serializer().descriptor, isOptional = false)
            element("away", String.serializer().descriptor, isOptional = false)
            element("start_time", String.serializer().descriptor, isOptional = false)
            element("tip", String.serializer().descriptor, isOptional = false)
            element("scores", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Six string serializers, one per element, in descriptor order.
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

    override fun deserialize(decoder: Decoder): TipMatchDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        // Bit n is set when element n arrives, so 0x1 through 0x8 cover the required fields and
        // 0x10 and 0x20 cover the optional ones.
        var seenMask = 0
        var home: String? = null
        var away: String? = null
        var startTime: String? = null
        var tip: String? = null
        var scores: String? = null
        var status: String? = null
        var index = input.decodeElementIndex(serialDesc)
        while (true) {
            when (index) {
                // Example: home, away and tip without start_time give a mask of 11; 11 and 15 is
                // 11, so the exception reports start_time. With all six keys present the mask is
                // 63, and 63 and 15 is 15, so the check passes.
                CompositeDecoder.DECODE_DONE -> {
                    // The first four elements are required
                    if (seenMask and 15 != 15) throwMissingFieldException(seenMask, 15, serialDesc)
                    break
                }
                0 -> {
                    home = input.decodeStringElement(serialDesc, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    away = input.decodeStringElement(serialDesc, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    startTime = input.decodeStringElement(serialDesc, 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    tip = input.decodeStringElement(serialDesc, 3)
                    seenMask = seenMask or 0x8
                }
                // The optional bits lie outside mask 15, so a missing scores or status never
                // throws.
                4 -> {
                    scores = input.decodeStringElement(serialDesc, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    status = input.decodeStringElement(serialDesc, 5)
                    seenMask = seenMask or 0x20
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = input.decodeElementIndex(serialDesc)
        }
        input.endStructure(serialDesc)
        // The four assertions cannot fail after the mask check; the optional fields fall back to
        // empty strings.
        return TipMatchDto(
            home!!,
            away!!,
            startTime!!,
            tip!!,
            scores ?: "",
            status ?: ""
        )
    }

    /**
     * Required elements are written every time, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: TipMatchDto) {
        val serialDesc = descriptor
        var output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.home)
        output.encodeStringElement(serialDesc, 1, value.away)
        output.encodeStringElement(serialDesc, 2, value.startTime)
        output.encodeStringElement(serialDesc, 3, value.tip)
        // With defaults off and scores empty, no scores key is written, and decoding the result
        // restores the empty default.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.scores != "") {
            output.encodeStringElement(serialDesc, 4, value.scores)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.status != "") {
            output.encodeStringElement(serialDesc, 5, value.status)
        }
        output.endStructure(serialDesc)
    }
}
