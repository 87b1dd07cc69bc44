/*
 * Fills a 101-entry curve table once at class load and reads it by linear interpolation. For each
 * x from 0 to 0.99 in steps of 0.01, bisection finds the curve parameter whose x-cubic matches x,
 * and the table stores the y-cubic at that parameter. lookup then returns the interpolated value
 * together with the slope of the table segment it falls in.
 */
package animation;

import androidx.datastore.preferences.protobuf.q1_2;

public abstract class EasingCurves {
    public static final float[] easingTable = new float[101];

    static {
        // a second table is filled by the inverse search but not kept
        float[] timeTable = new float[101];
        // low and timeLow are not reset for each step. The targets rise with i and the x-cubic
        // rises with its parameter, so the last lower bound still lies below the next answer and
        // narrows the search.
        float low = 0.0f;
        float timeLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float high = 1.0f;
            float x;
            float oneMinusX;
            float weight;
            float cube;
            while (true) {
                // This is the bisection midpoint. For i = 0 the first x is 0.5, which gives an
                // estimate of about 0.32; that is above the target 0, so high drops to 0.5 and the
                // search keeps halving toward 0.
                x = (high - low) / 2.0f + low;
                oneMinusX = 1.0f - x;
                weight = x * 3.0f * oneMinusX;
                cube = x * x * x;
                // The x-cubic has the form 3s(1-s)((1-s)·0.175 + s·0.35) + s³, where s is the
                // parameter. The loop stops once it lands within 1e-05 of the target.
                float estimate = (x * 0.35000002f + oneMinusX * 0.175f) * weight + cube;
                if (Math.abs(estimate - target) < 1e-05) {
                    break;
                }
                if (estimate > target) {
                    high = x;
                } else {
                    low = x;
                }
            }
            // The y-cubic has the same form with weights 0.5 and 1, evaluated at the parameter
            // just found.
            easingTable[i] = (oneMinusX * 0.5f + x) * weight + cube;
            float timeHigh = 1.0f;
            float t;
            float oneMinusT;
            float timeWeight;
            float timeCube;
            while (true) {
                t = (timeHigh - timeLow) / 2.0f + timeLow;
                oneMinusT = 1.0f - t;
                timeWeight = t * 3.0f * oneMinusT;
                timeCube = t * t * t;
                float estimate = (oneMinusT * 0.5f + t) * timeWeight + timeCube;
                if (Math.abs(estimate - target) < 1e-05) {
                    break;
                }
                if (estimate > target) {
                    timeHigh = t;
                } else {
                    timeLow = t;
                }
            }
            timeTable[i] = (t * 0.35000002f + oneMinusT * 0.175f) * timeWeight + timeCube;
        }
        timeTable[100] = 1.0f;
        // The loops fill only indices 0 to 99, so the end point is set to 1 here.
        easingTable[100] = 1.0f;
    }

    public static FlingResult lookup(float fraction) {
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        float clamped = q1_2.j(fraction, 0.0f, 1.0f);
        // For example, when clamped is 0.255, i is 25 and the segment runs from 0.25 to 0.26.
        int i = (int) (100 * clamped);
        // When clamped reaches 1, i is 100 and there is no next entry, so the defaults (distance
        // 1, velocity 0) are returned.
        if (i < 100) {
            float start = i / 100.0f;
            int i2 = i + 1;
            float startValue = easingTable[i];
            float nextValue = easingTable[i2];
            float next = i2 / 100.0f;
            // This is the slope between neighbouring table entries, their difference divided by
            // the 0.01 step.
            velocityCoefficient = (nextValue - startValue) / (next - start);
            // The result is (clamped − start) × slope + startValue. With clamped at 0.255 this
            // adds half of the step from entry 25 to entry 26 onto entry 25.
            distanceCoefficient = MathUtils.lerp(clamped, start, velocityCoefficient, startValue);
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
