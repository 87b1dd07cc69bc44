/*
 * Supplies a value on demand, and kind chooses the source. Kinds 0 and 1 read from a FlingStepper.
 * Any other kind groups a SettleContinuation's entries by key into a GroupedEntries: entries that
 * share a key are collected in one GrowableList in list order, and a key seen once maps to its
 * entry alone.
 */
package animation;

import collection.ArrayDefaults;
import collection.GrowableList;
import collection.ScatterTable;
import function.ValueProvider;
import java.util.ArrayList;
import motion.FlingStepper;
import runtime.CompositeKey;
import runtime.GroupEntry;
import runtime.SettleContinuation;
import snapshot.GroupedEntries;

public final class ProviderFunction implements ValueProvider {

    public final int kind;
    public final Object source;

    public ProviderFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // function.ValueProvider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((FlingStepper) this.source).valueState.getValue();
            case 1:
                return ((FlingStepper) this.source).currentValue();
            default:
                ArrayList arrayList = ((SettleContinuation) this.source).entries;
                // The table is sized to the entry count, which is the most distinct keys the loop
                // can add.
                ScatterTable table = new ScatterTable(arrayList.size());
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Object obj = arrayList.get(i);
                    GroupEntry entry = (GroupEntry) obj;
                    Object objectKey = entry.objectKey;
                    int key = entry.key;
                    // An entry with an object key is keyed by the int key and the object together.
                    // Equal int keys with different object keys therefore land in different
                    // groups.
                    Object groupKey = objectKey != null ? new CompositeKey(key, entry.objectKey) : Integer.valueOf(key);
                    int index = table.findIndex(groupKey);
                    Object existing = index >= 0 ? table.values[index] : null;
                    // The first match turns into a two-item list, and later matches are appended
                    // to it. For example, keys 7, 7, 9 give 7 → [e1, e2] and 9 → e3.
                    if (existing != null) {
                        if (existing instanceof GrowableList) {
                            GrowableList list = (GrowableList) existing;
                            list.add(obj);
                            obj = list;
                        } else {
                            Object[] empty = ArrayDefaults.EMPTY;
                            GrowableList list = new GrowableList(2);
                            list.add(existing);
                            list.add(obj);
                            obj = list;
                        }
                    }
                    if (index < 0) {
                        // a negative index encodes the free slot for the key
                        int slot = ~index;
                        // The key and its value go into the free slot together, so the next
                        // findIndex for this key finds it.
                        table.keys[slot] = groupKey;
                        table.values[slot] = obj;
                    } else {
                        // When the value was already a list, this writes the same list back;
                        // otherwise it replaces the single entry with the new list.
                        table.values[index] = obj;
                    }
                }
                return new GroupedEntries(table);
        }
    }
}
