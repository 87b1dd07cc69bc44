/*
 * Adds its own Buffer, typed reads, byte-string matching through rangeEquals and select, and an
 * InputStream view to the source contract. It also acts as a NIO ReadableByteChannel.
 */
package buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends BufferSource, ReadableByteChannel {

    Buffer buffer();

    /**
     * request answers with a boolean, while require, readByteArray and readUtf8 declare
     * EOFException.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws java.io.EOFException;

    byte readByte();

    short readShort();

    int readInt();

    ByteString readByteString(long byteCount);

    byte[] readByteArray() throws java.io.EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws java.io.EOFException;

    long readAll(BufferedSink sink);

    void skip(long byteCount);

    boolean rangeEquals(long offset, ByteString bytes);

    int select(ByteStringList byteStringList);

    InputStream inputStream();
}
