/*
 * Wraps a List in a one-argument callback that looks up the element at a numeric index and always
 * returns null.
 */
package app.premium;

import java.util.List;

public final class ListGetAction implements bl.c_2 {
    public final int mode;
    public final List items;

    public ListGetAction(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    // Every variant only reads the element at the given index.
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // intValue truncates, so an index of 2.7 reads element 2. An index below zero or
                // not less than items.size() makes List.get throw IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                break;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.items.get(intValue2);
                break;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.items.get(intValue3);
                break;
            default:
                int intValue4 = ((Number) obj).intValue();
                this.items.get(intValue4);
                break;
        }
        return null;
    }
}
