/*
 * Holds a byte array as given, an int code and a compressed flag.
 */
package app.task;

public final class Payload {
    public final int code;
    public final byte[] data;
    public final boolean compressed;

    public Payload(byte[] data, int code, boolean compressed) {
        this.code = code;
        this.data = data;
        this.compressed = compressed;
    }
}
