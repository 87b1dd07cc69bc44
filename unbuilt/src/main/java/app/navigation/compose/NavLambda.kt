/*
 * Packs many one-argument functions into one class, with the branch chosen by a selector fixed at
 * construction. Each branch casts p1 first, so a non-null argument of the wrong type raises
 * ClassCastException. Some branches return a constant after that cast. Others read a field, negate
 * an Int, describe a billing plan or test a single character.
 */
package app.navigation.compose

import androidx.lifecycle.r0_2
import billing.Plan
import e3.z_2
import animation.r_2

class NavLambda(
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val op = p1 as i8.d_2
            op.g
        }
        1 -> {
            val scope = p1 as r_2<*>
            val entry = scope.c() as i8.d_2
            val destination = entry.c as j8.h_2

            // Walks the destination hierarchy; nothing is taken from it.
            for (p in com.bumptech.glide.e_2.z(destination)) {
            }
            null
        }
        2 -> {
            val scope = p1 as r_2<*>
            // Branches 2 and 4 build the same value, as do branches 3 and 5.
            y.p0_2.b(
                z.d_2.n(200, 0, null, 6),
                2,
            )
        }
        3 -> {
            val scope = p1 as r_2<*>
            y.p0_2.c(
                z.d_2.n(200, 0, null, 6),
                2,
            )
        }

        4 -> {
            val scope = p1 as r_2<*>
            y.p0_2.b(
                z.d_2.n(200, 0, null, 6),
                2,
            )
        }

        5 -> {
            val scope = p1 as r_2<*>
            y.p0_2.c(
                z.d_2.n(200, 0, null, 6),
                2,
            )
        }

        6 -> {
            val receiver = p1 as Sequence<*>
            receiver.iterator()
        }

        7 -> {
            p1 == null
        }

        // Branches 8 to 10 ignore the value but still require an Int.
        8 -> {
            p1 as Int
            -40
        }

        9 -> {
            p1 as Int
            -20
        }

        10 -> {
            p1 as Int
            60
        }

        11 -> {
            // Plain Int negation: 30 gives -30, while Int.MIN_VALUE overflows and stays
            // Int.MIN_VALUE.
            val it = p1 as Int
            -it
        }

        12 -> {
            val it = p1 as Int
            -it
        }

        13 -> {
            val plan = p1 as Plan
            // Uses id, else name, else "plan-" followed by the plan's toString.
            plan.id ?: plan.name ?: "plan-${plan}"
        }

        14 -> {
            val cycle = p1 as Plan.BillingCycle
            val price = cycle.pricingScheme?.fixedPrice?.value
            val unit = cycle.frequency?.intervalUnit
            val count = cycle.frequency?.intervalCount ?: 0
            val suffix = if (count > 1) "s" else ""
            "${"$"}${price ?: "0.0"}/$count ${unit.orEmpty()}$suffix"
        }

        15 -> {
            val it = p1 as Int
            -it
        }

        16 -> {
            val it = p1 as Int
            -it
        }

        17 -> {
            // No argument is accepted: null and any value both fail.
            if (p1 == null) throw NullPointerException()
            throw ClassCastException()
        }

        18 -> {
            val receiver = p1 as z_2
            receiver.a(e3.v_2.e, Unit)
            Unit
        }

        19 -> {
            val scope = p1 as v5.c_2
            l8.b_2(r0_2.b(scope))
        }

        20 -> {
            val receiver = p1 as i8.p_2
            receiver.c.a
        }

        21 -> {
            val receiver = p1 as i8.p_2
            // Returns receiver.d only when its g.c equals receiver.c.a, otherwise null. Branch 22
            // computes the same thing.
            receiver.d?.takeIf { it.g.c == receiver.c.a }
        }
        
        22 -> {
            val receiver = p1 as i8.p_2
            val cachedRecord = receiver.d?.takeIf { it.g.c == receiver.c.a }
            cachedRecord
        }

        23 -> { (p1 as Char) == '-' }

        24 -> { (p1 as Char) == '-' }

        25 -> { (p1 as Char).let { it == 'T' || it == 't' } }

        26 -> { (p1 as Char) == ':' }

        27 -> { (p1 as Char) == ':' }

        28 -> { (p1 as Char).let { it in '0'..'9' } }

        else -> {
            p1 as m9.g_2
        }
    }
}
