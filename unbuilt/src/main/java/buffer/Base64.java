/*
 * Holds the standard Base64 alphabet as bytes. The URL-safe alphabet is encoded as well, but that
 * result is discarded.
 */
package buffer;

import text.Utf8;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        // makes sure ByteString is initialized first
        ByteString empty = ByteString.EMPTY;
        ALPHABET = Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
