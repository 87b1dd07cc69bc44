/*
 * Draws a solid color and then a brush inside a shape, and caches the outline derived from that
 * shape. Each draw compares the drawing size, layout direction and shape with those saved by the
 * previous draw. On a match it reuses lastOutline; otherwise it runs ObservedReadsFunction through
 * w2.l.r and takes the result from tmpOutline. d0 clears the cached outline and the saved keys so
 * the next draw recomputes, and the shape d2.y_2.b bypasses outlines entirely.
 */
package app.compose.coroutines

class PainterModifierNode : w1.o_2(), w2.n_2, w2.i1_2, w2.v1_2 {

    /**
     * Color fills are skipped whenever this equals d2.t_2.g.
     */
    @JvmField
    var color: Long = 0L

    @JvmField
    var brush: d2.p_2? = null

    /**
     * Applies to brush drawing only; color fills below always pass 1.0f.
     */
    @JvmField
    var alpha: Float = 0f

    @JvmField
    var shape: d2.m0_2? = null

    // Size, layout direction and shape the cached outline was created for
    @JvmField
    var lastSize: Long = 0L

    @JvmField
    var lastLayoutDirection: t3.m_2? = null

    @JvmField
    var lastOutline: d2.y_2? = null

    @JvmField
    var lastShape: d2.m0_2? = null

    // Outline computed while reads are observed, taken over by the next draw
    @JvmField
    var tmpOutline: d2.y_2? = null

    /**
     * Both layers use the same geometry: the color pass and the brush pass each dispatch on the
     * outline type (d2.f0_2, d2.g0_2, d2.e0_2), and this.b() runs afterwards on every path,
     * including the d2.y_2.b branch.
     */
    override fun w2.h0_2.C() {
        val canvasDrawScope = this.b
        // Identity check on the shape; this branch computes no outline and leaves all cached
        // fields untouched.
        if (shape === d2.y_2.b) {
            if (!d2.t_2.c(color, d2.t_2.g)) {
                f2.d_2.Y(0.0f, 126, color, 0L, this)
            }
            val currentBrush = brush
            if (currentBrush != null) {
                f2.d_2.x(this, currentBrush, 0L, 0L, alpha, null, 118)
            }
        } else {
            var outline: d2.y_2?
            if (c2.d_2.a(canvasDrawScope.d(), lastSize) && this.layoutDirection == lastLayoutDirection && lastShape == shape) {
                // Relies on an earlier draw having stored an outline under these same keys; d0
                // nulls lastOutline together with lastLayoutDirection, so while the draw's layout
                // direction is non-null this branch is not taken right after a reset.
                outline = lastOutline!!
            } else {
                w2.l.r(this@PainterModifierNode, ObservedReadsFunction(0, this@PainterModifierNode, this))
                // Clearing tmpOutline right after reading it means the field only carries a value
                // from one observation to the draw that started it.
                outline = tmpOutline
                tmpOutline = null
            }
            lastOutline = outline
            lastSize = canvasDrawScope.d()
            lastLayoutDirection = this.layoutDirection
            lastShape = shape
            // Throws if neither the cache nor the observed function produced an outline.
            outline!!
            val fill = f2.f_2.b
            if (!d2.t_2.c(color, d2.t_2.g)) {
                val fillColor = color
                when (outline) {
                    is d2.f0_2 -> {
                        val rect = outline.f
                        val left = rect.a
                        val top = rect.b
                        // Packs two floats into one Long, the first in the high 32 bits and the
                        // second in the low 32 bits: left 1.0f (bits 0x3F800000) and top 2.0f
                        // (bits 0x40000000) give 0x3F80000040000000.
                        this.o0(
                            fillColor,
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                            d2.y_2.s(rect),
                            1.0f,
                            fill,
                            3
                        )
                    }
                    is d2.g0_2 -> {
                        val path = outline.g
                        if (path != null) {
                            this.f(path, fillColor, 1.0f, fill)
                        } else {
                            val roundRect = outline.f
                            // Reads only the high half of the packed corner radius h and uses that
                            // one value for both the x and y radius passed to the canvas below.
                            val radius = Float.fromBits((roundRect.h shr 32).toInt())
                            val left = roundRect.a
                            val top = roundRect.b
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.b()
                            val height = roundRect.a()
                            val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                            val canvas = canvasDrawScope.b.c
                            val leftBits = (topLeft shr 32).toInt()
                            val topBits = (topLeft and 0xffffffffL).toInt()
                            // Draws straight onto the underlying canvas, turning size into right
                            // and bottom edges (left 10 with width 50 gives right 60); the paint
                            // comes from f2.b_2.b with the fill color at alpha 1.0f.
                            canvas.s(
                                Float.fromBits(leftBits),
                                Float.fromBits(topBits),
                                Float.fromBits((size shr 32).toInt()) + Float.fromBits(leftBits),
                                Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(topBits),
                                Float.fromBits((cornerRadius shr 32).toInt()),
                                Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
                                f2.b_2.b(canvasDrawScope, fillColor, fill, 1.0f, 3)
                            )
                        }
                    }
                    is d2.e0_2 -> {
                        this.f(outline.f, fillColor, 1.0f, fill)
                    }
                }
            }
            // The brush pass runs after the color pass, so it paints over it, and uses the stored
            // alpha.
            val currentBrush = brush
            if (currentBrush != null) {
                val brushAlpha = alpha
                when (outline) {
                    is d2.f0_2 -> {
                        val rect = outline.f
                        val left = rect.a
                        val top = rect.b
                        this.e(
                            currentBrush,
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                            d2.y_2.s(rect),
                            brushAlpha,
                            fill
                        )
                    }
                    is d2.g0_2 -> {
                        val path = outline.g
                        if (path == null) {
                            val roundRect = outline.f
                            val radius = Float.fromBits((roundRect.h shr 32).toInt())
                            val left = roundRect.a
                            val top = roundRect.b
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.b()
                            val height = roundRect.a()
                            // Same geometry as the color pass, except the rounded-rect values go
                            // to this.g as packed Longs instead of being unpacked onto the canvas.
                            this.g(
                                currentBrush,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                brushAlpha,
                                fill
                            )
                        } else {
                            this.k(path, currentBrush, brushAlpha, fill, 3)
                        }
                    }
                    is d2.e0_2 -> {
                        this.k(outline.f, currentBrush, brushAlpha, fill, 3)
                    }
                }
            }
        }
        this.b()
    }

    /**
     * Resetting all four keys forces the next draw in C to rebuild the outline instead of reusing
     * one computed for an earlier size, direction or shape.
     */
    override fun d0() {
        // unspecified size (both dimensions NaN)
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        lastOutline = null
        lastShape = null
        w2.l.k(this)
    }

    override fun e(): Boolean = false

    override fun e3.z_2.x0() {
        e3.x_2.e(this, shape)
    }
}
