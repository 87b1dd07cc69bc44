/*
 * A response body built from an already buffered source, a fixed length and a raw content-type
 * string. The string is parsed again on each contentType call rather than stored as a ContentType.
 */
package app.http;

import app.companions.ContentTypeCompanion;
import app.util.Conversions;
import app.web.ContentType;
import app.web.WebResponseBody;

import buffer.BufferedSource;
import buffer.BufferedSourceImpl;

public final class ResponseBodyImpl extends WebResponseBody {
    public final String contentTypeString;
    public final long contentLength;
    public final BufferedSourceImpl bodySource;

    public ResponseBodyImpl(String contentType, long contentLength, BufferedSourceImpl source) {
        this.contentTypeString = contentType;
        this.contentLength = contentLength;
        this.bodySource = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentType contentType() {
        ContentType parsed;
        if (this.contentTypeString != null) {
            ContentTypeCompanion companion = ContentType.Companion;
            // A malformed content-type string makes the parser throw IllegalArgumentException.
            // That exception becomes a null result, so callers never see it.
            try {
                parsed = Conversions.parseContentType(this.contentTypeString);
            } catch (IllegalArgumentException ignored) {
                parsed = null;
            }
            return parsed;
        }
        // With no content-type string at all, the result is also null.
        parsed = null;
        return parsed;
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
