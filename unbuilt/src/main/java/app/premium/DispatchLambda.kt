/*
 * Packs several unrelated callbacks into one function object. caseIndex picks the body that invoke
 * runs, and each body casts capture1, capture2 and the argument to the types that case expects.
 * Cases 0 and 3 return strings, case 4 returns null, and the rest return whatever their last
 * expression yields.
 */
package app.premium

import billing.ActiveSubscriptionResponse
import kotlin.jvm.internal.Ref
import z.j1_2
import z.m1_2
import z.p1_2

class DispatchLambda(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes caseIndex at 4 and stores key as capture1 and builder as capture2, which is the order
     * case 4 casts them back in.
     */
    constructor(builder: we.g_2, key: String) : this(4, key, builder)

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val prefix = capture1 as String
                val suffix = capture2 as String
                // With cyclesCompleted 3, prefix " of ", tenureType TRIAL and an empty suffix, the
                // result is "3 of TRIAL".
                val cycle = arg as ActiveSubscriptionResponse.CycleExecution
                "${cycle.cyclesCompleted}$prefix${cycle.tenureType}$suffix"
            }
            1 -> {
                val store = capture1 as n0.j0_2
                val params = capture2 as d2.p_2
                val ds = arg as w2.h0_2
                ds.b()
                // ds.b() always runs first; the x call follows only when the store's s or t value
                // is true.
                if ((store.s.value as Boolean) || (store.t.value as Boolean)) {
                    f2.d_2.x(ds, params, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            2 -> {
                val host = capture1 as ol.c_2
                val runnable = capture2 as le.c_2
                host.d.removeCallbacks(runnable)
                Unit
            }
            3 -> {
                val first = capture1 as Ref.IntRef
                val last = capture2 as Ref.IntRef
                val result = arg as MatchResult
                // -1 means no match has been seen yet, so only the first match sets the start,
                // while every match moves the end one past its last character. Matches at 2..4 and
                // 9..10 leave first at 2 and last at 11. Each match is answered with an empty
                // string.
                if (first.element == -1) {
                    first.element = result.range.first
                }
                last.element = result.range.last + 1
                ""
            }
            4 -> {
                val builder = capture2 as we.g_2
                val key = capture1 as String
                val target = arg as i5.a_2
                target.e(we.g_2.d, key)
                builder.d(target, key)
                null
            }
            5 -> {
                val start = capture1 as () -> Unit
                val stop = capture2 as (() -> Boolean)?
                val handle = arg as q0.g_2
                start()
                // start always runs first; a null stop counts as true, so the handle is closed
                // unless stop returns false.
                if (stop?.invoke() ?: true) {
                    handle.close()
                }
                Unit
            }
            6 -> {
                val holder = capture1 as z.d0_2
                val entry = capture2 as z.b0_2
                holder.a.b(entry)
                holder.b.value = true
                e.g_2(8, holder, entry)
            }
            7 -> {
                val scope = capture1 as nl.z_2
                val stepper = capture2 as p1_2
                nl.b0_2.t(scope, null, d1.h_2(stepper, null), 1)
                z.o1_2()
            }
            8 -> {
                val owner = capture1 as p1_2
                val listener = capture2 as m1_2
                owner.i.add(listener)
                e.g_2(11, owner, listener)
            }
            9 -> {
                val owner = capture1 as p1_2
                val child = capture2 as p1_2
                owner.j.add(child)
                e.g_2(9, owner, child)
            }
            else -> {
                val owner = capture1 as p1_2
                val entry = capture2 as j1_2
                e.g_2(10, owner, entry)
            }
        }
    }
}
