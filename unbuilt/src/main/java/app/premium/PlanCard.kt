/*
 * Draws the body of one plan card as a function object that takes a scope, a composer and flag
 * bits. It lays out a padded column whose first row holds the plan name, a selection badge and an
 * optional icon, followed by a price line and, when a cycle is free, a trial badge. Each layout
 * node is set up by calling composer.a0, then k or k0 depending on composer.S, then handing the
 * measure policy, local map, key hash, reuse step and modifier to the i1.k_2 setters; the row
 * repeats this inside the column, and each node is followed by composer.p(true).
 */
package app.premium

import billing.Plan
import kitet.sure.bet.R

class PlanCard(
    val plan: Plan,
    val selected: Boolean,
    val showIcon: Boolean,
) : (g0.t_2, i1.u_2, Int) -> Unit {

    override fun invoke(cardScope: g0.t_2, composer: i1.u_2, flags: Int) {
        // The body runs only when composer.O accepts these bits; otherwise composer.R runs. The
        // second argument is false only when bit 0x10 is set and bit 0x01 is clear, so flags 16
        // gives false and flags 17 gives true.
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            val modifier = w1.m_2.a
            val padded = g0.c_2.m(modifier, 20)
            val columnPolicy = g0.r_2.a(g0.i_2.g(12), w1.c_2.n, composer, 6)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = w1.a_2.c(composer, padded)
            val constructor = w2.g_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = w2.g_2.f
            i1.k_2.B(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = w2.g_2.e
            i1.k_2.B(setLocalMap, composer, localMap)
            val setCompositeKeyHash = w2.g_2.g
            i1.k_2.t(composer, compositeKeyHash, setCompositeKeyHash)
            val applyReuse = w2.g_2.h
            i1.k_2.x(composer, applyReuse)
            val setModifier = w2.g_2.d
            i1.k_2.B(setModifier, composer, columnModifier)

            val fillMaxWidth = g0.f1_2.a
            val rowPolicy = g0.b1.a(g0.i_2.f, w1.c_2.l, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowModifier = w1.a_2.c(composer, fillMaxWidth)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(setMeasurePolicy, composer, rowPolicy)
            i1.k_2.B(setLocalMap, composer, rowLocalMap)
            p8.a_2.n(rowKeyHash, composer, setCompositeKeyHash, composer, applyReuse)
            i1.k_2.B(setModifier, composer, rowModifier)

            val plan = this.plan
            val name = plan.name ?: ""
            val titleStyle = (composer.j(e1.y6_2.a) as e1.x6_2).g
            val bold = l3.k_2.g
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            e1.m6_2.b(name, g0.n0_2(1.0f, true), 0L, 0L, bold, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110524)
            // Each optional part calls composer.W with one key when shown and another when hidden,
            // and both paths end with composer.p(false), so every path makes exactly one W call
            // and one p(false) call.
            if (selected) {
                composer.W(-952962139)
                // The badge background is the color read from e1.i1_2.a, which is also used as the
                // icon tint, at 15% alpha.
                val badgeColor = d2.t_2.b(0.15f, (composer.j(e1.j1_2.a) as e1.i1_2).a)
                e1.t5_2.a(null, m0.e_2.a(8), badgeColor, 0L, 0.0f, 0.0f, ComposableSingletons.selectedBadgeContent, composer, 12582912, 121)
            } else {
                composer.W(-982240647)
            }
            composer.p(false)
            if (showIcon) {
                composer.W(-952280418)
                val icon = rg.l.w()
                val tint = (composer.j(e1.j1_2.a) as e1.i1_2).a
                e1.j2_2.b(icon, null, g0.f1_2.f(modifier, 28), tint, composer, 432, 0)
            } else {
                composer.W(-982240647)
            }
            composer.p(false)
            composer.p(true)

            val cycles = plan.billingCycles
            // Prefer the first cycle with a positive price, otherwise the first cycle.
            val pricedCycle = cycles.firstOrNull { cycle ->
                val amount = cycle.pricingScheme?.fixedPrice?.value?.toDoubleOrNull()
                amount != null && amount > 0.0
            }
            val cycle = pricedCycle ?: cycles.firstOrNull()
            val price = cycle?.pricingScheme?.fixedPrice?.value
            val intervalUnit = cycle?.frequency?.intervalUnit
            val intervalCount = cycle?.frequency?.intervalCount ?: 0
            val priceText: String
            // Price "9.99", count 1 and unit "MONTH" give "$9.99/1 MONTH". A null or blank price
            // or unit shows the no_plans_found string instead, and a missing count shows as 0.
            if (price != null && !price.isBlank() && intervalUnit != null && !intervalUnit.isBlank()) {
                composer.W(1834865543)
                composer.p(false)
                priceText = "\$" + price + "/" + intervalCount + " " + intervalUnit
            } else {
                composer.W(1834925745)
                priceText = com.bumptech.glide.c_2.H0(R.string.no_plans_found, composer)
                composer.p(false)
            }
            val priceStyle = (composer.j(e1.y6_2.a) as e1.x6_2).e
            val semiBold = l3.k_2.h
            e1.m6_2.b(priceText, null, (composer.j(e1.j1_2.a) as e1.i1_2).a, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 1572864, 0, 131002)

            // A cycle priced at "0.0" is shown as a separate trial badge.
            val trialCycle = cycles.firstOrNull { it.pricingScheme?.fixedPrice?.value == "0.0" }
            if (trialCycle != null) {
                composer.W(1835401006)
                val trialUnit = trialCycle.frequency?.intervalUnit
                val trialCount = trialCycle.frequency?.intervalCount ?: 0
                // A trial cycle without a usable unit still makes the outer W call but draws
                // nothing.
                if (trialUnit != null && !trialUnit.isBlank()) {
                    composer.W(1835593175)
                    val trialColor = (composer.j(e1.j1_2.a) as e1.i1_2).c
                    // The badge text is built from the trial count and unit and drawn on the color
                    // read from e1.i1_2.c.
                    e1.t5_2.a(null, m0.e_2.a(8), trialColor, 0L, 0.0f, 0.0f, q1.i_2.c(1843848918, i0.h_2(trialCount, trialUnit), composer), composer, 12582912, 121)
                } else {
                    composer.W(1804138653)
                }
                composer.p(false)
            } else {
                composer.W(1804138653)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
