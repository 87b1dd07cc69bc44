/*
 * Places five placeables into the scope given as the argument: the first two at the origin, the
 * center one at half the leftover width plus an alignment offset, and the trailing one with its c
 * value ending at totalHeight. The end one is placed only when lineInfo is non-null.
 */
package app.core2

class LayoutPlacer(
    val firstPlaceable: u2.h1_2,
    val secondPlaceable: u2.h1_2,
    val centerPlaceable: u2.h1_2,
    val totalWidth: Int,
    val alignment: g0.p1_2,
    val layoutScope: u2.r1_2,
    val totalHeight: Int,
    val verticalOffset: Int,
    val trailingPlaceable: u2.h1_2,
    val lineInfo: bb.c_2?,
    val endPlaceable: u2.h1_2,
    val baseline: Int?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val g1Scope = value as u2.g1_2
        u2.g1_2.i(g1Scope, firstPlaceable, 0, 0)
        u2.g1_2.i(g1Scope, secondPlaceable, 0, 0)
        val centerPlaceable = centerPlaceable
        val centerWidth = centerPlaceable.b
        val remainingWidth = totalWidth - centerWidth
        val layoutScope = layoutScope
        val ltr = layoutScope.getLayoutDirection()
        val alignmentOffset = alignment.d(layoutScope, ltr) - alignment.b(layoutScope, layoutScope.getLayoutDirection())
        // E.g. totalWidth 300, center b 100, d 40 and b 10 give an offset of 30, so x = (200 + 30)
        // / 2 = 115; integer division drops odd halves.
        val x = (remainingWidth + alignmentOffset) / 2
        u2.g1_2.i(g1Scope, centerPlaceable, x, totalHeight - verticalOffset)

        val trailing = trailingPlaceable
        u2.g1_2.i(g1Scope, trailing, 0, totalHeight - trailing.c)

        val line = lineInfo
        if (line != null) {
            val lineStart = line.a
            // baseline must be non-null whenever lineInfo is, or !! throws.
            val baselineValue = baseline!!
            val y = totalHeight - baselineValue.toInt()
            u2.g1_2.i(g1Scope, endPlaceable, lineStart, y)
        }
        return Unit
    }
}
