/*
 * Holds four mutable, nullable references used while drawing a border, and gives the holder value
 * semantics: two instances are equal, hash alike and print alike exactly when all four references
 * are equal.
 */
package app.compose.coroutines

/**
 * Caches the bitmap, canvas, draw scope and path used to draw a border.
 */
class BorderCache(
    @JvmField var imageBitmap: d2.g_2? = null,
    @JvmField var canvas: d2.b_2? = null,
    @JvmField var canvasDrawScope: f2.b_2? = null,
    @JvmField var borderPath: d2.i_2? = null,
) {

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is BorderCache &&
                        imageBitmap == other.imageBitmap &&
                        canvas == other.canvas &&
                        canvasDrawScope == other.canvasDrawScope &&
                        borderPath == other.borderPath)

    override fun hashCode(): Int {
        // A null field contributes 0 here, since Kotlin's hashCode on a null receiver returns 0,
        // so a cache with all four fields null hashes to 0.
        var result = imageBitmap.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + canvasDrawScope.hashCode()
        result = 31 * result + borderPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=$imageBitmap, canvas=$canvas, canvasDrawScope=$canvasDrawScope, borderPath=$borderPath)"
    }
}
