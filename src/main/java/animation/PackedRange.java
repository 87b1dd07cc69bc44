/*
 * Holds one constant, Integer.MIN_VALUE packed into both halves of a long.
 */
package animation;

public abstract class PackedRange {
    public static final long packedDefault;

    static {
        int i = Integer.MIN_VALUE;
        // Masking with 0xFFFFFFFFL stops sign extension, so the result is 0x8000000080000000L and
        // not a long with all upper bits set.
        packedDefault = ((i & 0xFFFFFFFFL) << 32) | (i & 0xFFFFFFFFL);
    }
}
