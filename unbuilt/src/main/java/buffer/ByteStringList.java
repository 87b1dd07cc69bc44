/*
 * Presents a ByteString array as a random-access list. It also carries an int trie array, which
 * this class stores but never reads.
 */
package buffer;

import java.util.RandomAccess;

import lists.BaseList;

public final class ByteStringList extends BaseList implements RandomAccess {
    public final ByteString[] byteStrings;
    public final int[] trie;

    public ByteStringList(ByteString[] byteStrings, int[] trie) {
        super(0);
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override // lists.BaseList
    public final boolean contains(Object obj) {
        // Objects of other types are rejected first, so the base search only ever compares
        // ByteStrings.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override // java.util.List
    public final Object get(int index) {
        // Reads the backing array directly, so an index outside 0 to length − 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.byteStrings[index];
    }

    @Override // lists.BaseList
    public final int getSize() {
        // The size is fixed by the array length.
        return this.byteStrings.length;
    }

    @Override // lists.BaseList
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override // lists.BaseList
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
