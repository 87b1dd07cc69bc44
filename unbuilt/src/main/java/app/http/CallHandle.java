/*
 * Lets callers cancel or release a call, read its response info, or report an IOException against
 * it.
 */
package app.http;

import app.calls.ActiveCall;
import app.web.ResponseInfo;

import java.io.IOException;

public interface CallHandle {
    void cancel();

    void release();

    ResponseInfo response();

    void fail(ActiveCall call, IOException e);
}
