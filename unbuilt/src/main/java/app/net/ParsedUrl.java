/*
 * Keeps a URL's full string, its host and an effective port, all taken from a parsed parts object.
 * Equality and hashing use only the URL string, so two objects with the same text are equal.
 */
package app.net;

import com.google.android.gms.common.api.internal.f0_2;

public final class ParsedUrl {
    public final int port;
    public final String url;
    public final String host;

    public ParsedUrl(f0_2 parts) {
        String scheme = (String) parts.d;
        this.host = (String) parts.e;
        int port = parts.c;
        // A port of -1 means none was given, so the scheme's default applies: http gets 80, https
        // gets 443, and any other scheme stays at -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        this.url = parts.toString();
    }

    /**
     * Returns a hex digit's value from 0 to 15 in either letter case. For example, 'B' gives 'B' -
     * 'A' + 10 = 11, and any non-hex character gives -1.
     */
    public static int hexValue(char ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        if (ch >= 'a' && ch <= 'f') {
            return (ch - 'a') + 10;
        }
        if (ch >= 'A' && ch <= 'F') {
            return (ch - 'A') + 10;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParsedUrl) && ((ParsedUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
