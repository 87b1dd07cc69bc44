/*
 * Provides static helpers: a linear step used by EasingCurves.lookup, steps for a running hash,
 * string joins, and a check that passes five ints to Platform.
 */
package animation;

import java.util.Map;

import media.Platform;

public abstract class MathUtils {

    public static final float lerp(float component1, float component2, float factor, float component3) {
        // Computes (component1 − component2) × factor + component3. For example, lerp(0.255f,
        // 0.25f, 2f, 0.4f) gives 0.41.
        return (component1 - component2) * factor + component3;
    }

    public static int hashFloat(float value, int result, int prime) {
        // Performs one step of a running hash: add the value's hash to result, then multiply by
        // prime. For example, hashInt(5, 0, 31) gives 155, which becomes the result passed to the
        // next call.
        return (Float.hashCode(value) + result) * prime;
    }

    public static int hashInt(int value, int result, int prime) {
        return (Integer.hashCode(value) + result) * prime;
    }

    /**
     * hashLong and hashBoolean take the value last, unlike hashFloat and hashInt, so check the
     * argument order when chaining these calls.
     */
    public static int hashLong(int result, int prime, long value) {
        return (Long.hashCode(value) + result) * prime;
    }

    public static int hashBoolean(int result, int prime, boolean value) {
        return (Boolean.hashCode(value) + result) * prime;
    }

    public static String concat2(String element, String rid) {
        return element + rid;
    }

    public static String concat3(String key, String accountId, String component3) {
        return key + accountId + component3;
    }

    public static String appendFloat(StringBuilder builder, float value, char c) {
        // Returns the builder's whole contents after the append, not only the part just appended.
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendMap(StringBuilder builder, Map map, char c) {
        builder.append(map);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder concatAll(String source, String separator, String suffix, String name, String last) {
        return new StringBuilder(source).append(separator).append(suffix).append(name).append(last);
    }

    public static void validateInts(int i1, int i2, int i3, int i4, int i5) {
        // Passes each argument to Platform.checkValue in turn, starting with i1.
        Platform.checkValue(i1);
        Platform.checkValue(i2);
        Platform.checkValue(i3);
        Platform.checkValue(i4);
        Platform.checkValue(i5);
    }
}
