/*
 * Pairs a readable source end with a writable sink end.
 */
package buffer;

public interface BufferPipe {
    BufferSource source();

    BufferSink sink();
}
