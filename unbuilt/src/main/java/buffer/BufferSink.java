/*
 * Declares a byte sink contract: write from a Buffer, flush, close, and expose a Timeout.
 */
package buffer;

import java.io.Closeable;
import java.io.Flushable;

/**
 * The overrides of close and flush declare no checked exceptions, so callers need not catch
 * IOException.
 */
public interface BufferSink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush();

    Timeout timeout();

    void write(Buffer fileSystem, long sink);
}
