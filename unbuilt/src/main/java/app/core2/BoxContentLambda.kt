/*
 * Acts as a two-argument function over a composer of type i1.u_2 and an Int flag word, picking a
 * fixed layout by the mode set at construction. Modes 0 to 4 build a modifier, resolve it through
 * w1.a_2.c, then call a0, k or k0, four i1.k_2.B setters and content in that order, closing with
 * p(true). Any other mode wraps content in a text style instead. Every mode does its work only
 * when composer.O accepts the low bits of changed, and otherwise calls only composer.R.
 */
package app.core2

// Lays out the content in a box; the mode selects the modifier used for the box
class BoxContentLambda(
    val mode: Int,
    val content: Function2<i1.u_2, Int, Unit>,
) : Function2<i1.u_2, Int, Unit> {

    /**
     * The second argument to O is whether the low two bits of changed are not 2. For example,
     * changed = 6 gives 6 and 3 = 2, so it is false, while changed = 1 gives true, with 1 as the
     * first argument.
     */
    override fun invoke(composer: i1.u_2, changed: Int) {
        when (mode) {
            0 -> if (composer.O(changed and 1, changed and 3 != 2)) {
                // Starts from w1.m_2.a, adds ContentSpacing.boxSpacing through g0.c_2.l, then
                // chains f with a g0.c0_2 built from w1.c_2.n.
                val modifier = g0.c_2.l(
                    w1.m_2.a,
                    ContentSpacing.boxSpacing,
                ).f(
                    g0.c0_2(
                        w1.c_2.n,
                    )
                )
                // Modes 0 to 4 all use this same g0.m_2.d(w1.c_2.b, false) value, so they differ
                // only in the modifier.
                val measurePolicy = g0.m_2.d(w1.c_2.b, false)
                val compositeKeyHash = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val materialized = w1.a_2.c(composer, modifier)
                val constructor = w2.g_2.b
                composer.a0()
                if (composer.S) composer.k(constructor) else composer.k0()
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = w2.g_2.g
                // The hash step runs when S is true or when L() differs from compositeKeyHash;
                // with S false and an equal L(), it is skipped.
                if (composer.S || composer.L() != compositeKeyHash) {
                    p8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.k_2.B(w2.g_2.d, composer, materialized)
                // content gets 0 as its changed value, not this lambda's changed, and runs after
                // all four B calls and before p(true).
                content(composer, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            1 -> if (composer.O(changed and 1, changed and 3 != 2)) {
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // Mode 1 swaps w1.m_2.a for a g0.n0_2 with weight 1.0f and false, and uses
                // ContentSpacing.weightedSpacing; the rest of the chain matches mode 0.
                val modifier = g0.c_2.l(
                    g0.n0_2(
                        1.0f,
                        false,
                    ),
                    ContentSpacing.weightedSpacing,
                ).f(
                    g0.c0_2(
                        w1.c_2.n,
                    )
                )
                val measurePolicy = g0.m_2.d(w1.c_2.b, false)
                val compositeKeyHash = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val materialized = w1.a_2.c(composer, modifier)
                val constructor = w2.g_2.b
                composer.a0()
                if (composer.S) composer.k(constructor) else composer.k0()
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = w2.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    p8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.k_2.B(w2.g_2.d, composer, materialized)
                content(composer, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            2 -> if (composer.O(changed and 1, changed and 3 != 2)) {
                // Modes 2, 3 and 4 run identical steps, passing w1.m_2.a straight to w1.a_2.c
                // without the spacing and g0.c0_2 chain of modes 0 and 1.
                val measurePolicy = g0.m_2.d(w1.c_2.b, false)
                val compositeKeyHash = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val modifier = w1.a_2.c(composer, w1.m_2.a)
                val constructor = w2.g_2.b
                composer.a0()
                if (composer.S) composer.k(constructor) else composer.k0()
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = w2.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    p8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.k_2.B(w2.g_2.d, composer, modifier)
                content(composer, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            3 -> if (composer.O(changed and 1, changed and 3 != 2)) {
                val measurePolicy = g0.m_2.d(w1.c_2.b, false)
                val compositeKeyHash = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val modifier = w1.a_2.c(composer, w1.m_2.a)
                val constructor = w2.g_2.b
                composer.a0()
                if (composer.S) composer.k(constructor) else composer.k0()
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = w2.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    p8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.k_2.B(w2.g_2.d, composer, modifier)
                content(composer, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            4 -> if (composer.O(changed and 1, changed and 3 != 2)) {
                val measurePolicy = g0.m_2.d(w1.c_2.b, false)
                val compositeKeyHash = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val modifier = w1.a_2.c(composer, w1.m_2.a)
                val constructor = w2.g_2.b
                composer.a0()
                if (composer.S) composer.k(constructor) else composer.k0()
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = w2.g_2.g
                if (composer.S || composer.L() != compositeKeyHash) {
                    p8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.k_2.B(w2.g_2.d, composer, modifier)
                content(composer, 0)
                composer.p(true)
            } else {
                composer.R()
            }
            else -> if (composer.O(changed and 1, changed and 3 != 2)) {
                // Any mode outside 0 to 4, negative ones included, lands here. content goes to
                // TextStyleProvider.provide with the composer and 0, under a style that h3.l0_2.a
                // derives from TypographyResolver.resolve for h1.u_2.c.
                TextStyleProvider.provide(
                    h3.l0_2.a(
                        TypographyResolver.resolve(h1.u_2.c, composer),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        16_744_447,
                    ),
                    content,
                    composer,
                    0,
                )
            } else {
                composer.R()
            }
        }
    }
}
