/*
 * Holds an immutable pair of float coefficients, the result EasingCurves.lookup returns, and
 * compares instances by value.
 */
package animation;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingResult)) return false;
        FlingResult that = (FlingResult) other;
        // Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as different, so
        // equals agrees with hashCode, which hashes the raw bits of both fields.
        return Float.compare(distanceCoefficient, that.distanceCoefficient) == 0 &&
                Float.compare(velocityCoefficient, that.velocityCoefficient) == 0;
    }

    public int hashCode() {
        return Float.hashCode(distanceCoefficient) * 31 + Float.hashCode(velocityCoefficient);
    }

    public String toString() {
        return "FlingResult(distanceCoefficient=" + distanceCoefficient + ", velocityCoefficient=" + velocityCoefficient + ')';
    }
}
