/*
 * Declares a byte source contract: read into a Buffer, returning a long, and expose a Timeout.
 */
package buffer;

import java.io.Closeable;

public interface BufferSource extends Closeable {
    long read(Buffer fileSystem, long sink);

    Timeout timeout();
}
