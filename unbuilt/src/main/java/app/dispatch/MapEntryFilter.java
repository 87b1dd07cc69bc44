/*
 * mg2 predicate that tests an element with one of two pd0.a overloads: variant 0 casts it to
 * String, any other variant to Map.Entry, and an element of the wrong type throws
 * ClassCastException.
 */
package app.dispatch;

import java.util.Map;

import yads.mg2;
import yads.pd0;

public final class MapEntryFilter implements mg2 {
    public final int variant;

    public MapEntryFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean apply(Object element) {
        switch (this.variant) {
            case 0:
                return pd0.a((String) element);
            default:
                return pd0.a((Map.Entry) element);
        }
    }
}
