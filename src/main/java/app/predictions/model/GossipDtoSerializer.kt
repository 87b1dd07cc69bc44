/*
 * Converts GossipDto to and from kotlinx.serialization formats by handling its five string fields
 * by position. The descriptor fixes each field's position and serial name, and deserialize and
 * serialize both address fields through those positions, so all three places must keep the same
 * order. Every element is optional: absent keys decode to empty strings, and empty strings are
 * left out on encode unless the format asks for defaults.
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
internal object GossipDtoSerializer : GeneratedSerializer<GossipDto> {
    /**
     * Position 0 uses the key siku, which the DTO exposes as date; renaming an element here
     * changes the key that is both read and written.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrelix.suretips.data.model.GossipDto") {
            element("siku", String.serializer().descriptor, isOptional = true)
            element("title", String.serializer().descriptor, isOptional = true)
            element("body", String.serializer().descriptor, isOptional = true)
            element("button_text", String.serializer().descriptor, isOptional = true)
            element("link", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Returns one string serializer per descriptor element, in the same count and order as the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Reads keys in whatever order the decoder yields them; each local starts as null, so a key
     * that never arrives falls back to an empty string below.
     */
    override fun deserialize(decoder: Decoder): GossipDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        var date: String? = null
        var title: String? = null
        var body: String? = null
        var buttonText: String? = null
        var link: String? = null
        // decodeElementIndex maps the next key to its descriptor position, or returns DECODE_DONE
        // when the object ends; a repeated key overwrites the earlier local.
        var index = input.decodeElementIndex(serialDesc)
        while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> date = input.decodeStringElement(serialDesc, 0)
                1 -> title = input.decodeStringElement(serialDesc, 1)
                2 -> body = input.decodeStringElement(serialDesc, 2)
                3 -> buttonText = input.decodeStringElement(serialDesc, 3)
                4 -> link = input.decodeStringElement(serialDesc, 4)
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = input.decodeElementIndex(serialDesc)
        }
        // endStructure has to come after the loop so the decoder closes the object before the
        // result is built.
        input.endStructure(serialDesc)
        return GossipDto(
            date ?: "",
            title ?: "",
            body ?: "",
            buttonText ?: "",
            link ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: GossipDto) {
        val serialDesc = descriptor
        var output = encoder.beginStructure(serialDesc)
        // Writes the field when it is non-empty or when the format asks for defaults; for example,
        // an empty date with defaults off leaves out siku entirely.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.date != "") {
            output.encodeStringElement(serialDesc, 0, value.date)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.title != "") {
            output.encodeStringElement(serialDesc, 1, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.body != "") {
            output.encodeStringElement(serialDesc, 2, value.body)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.buttonText != "") {
            output.encodeStringElement(serialDesc, 3, value.buttonText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.link != "") {
            output.encodeStringElement(serialDesc, 4, value.link)
        }
        output.endStructure(serialDesc)
    }
}
