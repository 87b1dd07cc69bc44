/*
 * Describes one HTTP exchange carried over buffer streams. Its methods cover writing the request
 * headers and a body sink of a given length, flushing and finishing the request, and reading the
 * response headers, reported length, body source and trailers. It also gives access to
 * cancellation, the open state and the underlying CallHandle.
 */
package app.http;

import app.web.WebRequest;
import app.web.WebResponse;
import app.web.WebResponseBuilder;

import java.io.IOException;

import buffer.BufferPipe;
import buffer.BufferSink;
import buffer.BufferSource;

public interface ExchangeCodec {
    void writeRequestHeaders(WebRequest request) throws IOException;

    void flushRequest();

    boolean isOpen();

    void cancel();

    BufferSink createRequestBody(WebRequest request, long contentLength);

    WebResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedLength(WebResponse response);

    BufferSource openResponseBody(WebResponse response);

    void finishRequest();

    BufferPipe trailers();

    CallHandle connection();
}
