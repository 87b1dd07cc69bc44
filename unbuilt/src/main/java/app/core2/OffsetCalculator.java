/*
 * Draws through the scope's z method, using the stored long offset, two packed (x, y) values
 * derived from the stored density, and T(density) as the last argument. T is called three times
 * with the same density, and each packed y uses half of its result. For example, if T(density)
 * returns 8, topLeft is (0, 4) and size is (the x half of d(), 4).
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetCalculator implements Function1 {
    public final float density;
    public final long offset;

    public OffsetCalculator(
            float density,
            long offset
    ) {
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        f2.d_2 drawScope = (f2.d_2) scope;
        float densityMul = density;
        float top = drawScope.T(densityMul);
        float bottom = drawScope.T(densityMul);
        float half = 2F;

        // Packed (x, y) pairs: x in the high 32 bits, y in the low 32 bits
        long topLeft = ((long) Float.floatToRawIntBits(0F) << 32) | (Float.floatToRawIntBits(bottom / half) & 0xFFFFFFFFL);
        // Only the high 32 bits of d() are read, so the y half of that packed value has no effect
        // on the drawn size.
        float sizeX = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        float sizeY = drawScope.T(densityMul) / half;

        long size = (Float.floatToRawIntBits(sizeY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(sizeX) << 32);

        drawScope.z(
                offset,
                topLeft,
                size,
                top
        );

        return Unit.INSTANCE;
    }
}
