/*
 * Adds its own Buffer and typed writes to the sink contract, and the writes return the sink so
 * calls can be chained. It also acts as a NIO WritableByteChannel.
 */
package buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends BufferSink, WritableByteChannel {
    Buffer buffer();

    @Override // buffer.BufferSink, java.io.Flushable
    void flush();

    BufferedSink write(ByteString contentLengthMatchers);

    BufferedSink write(byte[] sink);

    BufferedSink write(int byteCount, byte[] sink);

    BufferedSink writeByte(int sink);

    BufferedSink writeDecimalLong(long sink);

    BufferedSink writeInt(int sink);

    BufferedSink writeShort(int sink);

    BufferedSink writeUtf8(String sink);
}
