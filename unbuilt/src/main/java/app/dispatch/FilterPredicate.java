/*
 * Filter whose test depends on kind: kinds 0 and 1 delegate to the String and Map.Entry overloads
 * of od0.a, and the others test for null.
 */
package app.dispatch;

import base.Filter;

import java.util.Map;

import yads.od0;

public final class FilterPredicate implements Filter {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object value) {
        switch (this.kind) {
            case 0:
                return od0.a((String) value);
            case 1:
                return od0.a((Map.Entry) value);
            case 2:
                // Kind 2 accepts an entry only when its key is non-null; the default branch
                // accepts any non-null String.
                return ((Map.Entry) value).getKey() != null;
            default:
                return (String) value != null;
        }
    }
}
