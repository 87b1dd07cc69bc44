/*
 * Turns one value into a JSON RequestBody for Retrofit. The Gson TypeAdapter writes through a
 * Gson-configured JsonWriter into a UTF-8 writer over an okio Buffer. The buffered bytes then
 * become the body, tagged with the shared JSON media type.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.nio.charset.StandardCharsets

class JsonRequestBody(
    @JvmField val writerOptions: Gson,
    @JvmField val adapter: TypeAdapter<Any?>,
) : Converter<Any?, RequestBody> {

    override fun convert(data: Any?): RequestBody {
        val buffer = Buffer()
        val writer = buffer.outputStream()
            .writer(StandardCharsets.UTF_8)
        val jsonWriter = writerOptions.newJsonWriter(writer)
        adapter.write(jsonWriter, data)
        // Closing flushes the writer chain into the buffer. Reading before the close could miss
        // bytes still held by the writer.
        jsonWriter.close()
        // Reading drains the buffer, so the ByteString holds exactly the bytes written for this
        // value.
        val content = buffer.readByteString()
        return content.toRequestBody(mediaType)
    }

    companion object {
        @JvmField
        val mediaType: MediaType = "application/json; charset=UTF-8"
            .toMediaType()
    }
}
