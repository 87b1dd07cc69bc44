/*
 * Fetches an object from dataSource.a() and passes it a new n0_2 built from store, tagged 0 for
 * kind 0 and 1 for every other kind, then returns Unit.
 */
package app.core2

import app.core2.n0_2

class FlowCollector(
    private val kind: Int,
    private val dataSource: e0.i_2,
    private val store: u1.r_2
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val flow = dataSource.a()
                flow.b(n0_2(store, 0))
                Unit
            }

            else -> {
                val flow = dataSource.a()
                flow.b(n0_2(store, 1))
                Unit
            }
        }
    }
}
