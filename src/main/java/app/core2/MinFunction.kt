/*
 * Returns the smaller of two Numbers after converting each to Int.
 */
package app.core2

object MinFunction : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        return kotlin.math.min((a as Number).toInt(), (b as Number).toInt())
    }
}
