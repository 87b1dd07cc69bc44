/*
 * Pairs bounds, held as g9.c_2, with a density and gives them value equality: the Rect constructor
 * wraps its rect in g9.c_2, and two instances match only when both are exactly WindowMetrics with
 * equal bounds and density.
 */
package app.window.metrics

import android.graphics.Rect

class WindowMetrics(val bounds: g9.c_2, val density: Float) {
    constructor(rect: Rect, density: Float) : this(g9.c_2(rect), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != WindowMetrics::class.java) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
