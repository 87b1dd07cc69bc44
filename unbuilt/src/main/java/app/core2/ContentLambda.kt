/*
 * Dispatches on the fixed kind, and every branch works through the second argument cast to u_2.
 * Kinds 0 and 1 derive a flag value from the third argument, then either make one content call or
 * call R. Kind 2 and every other kind run one shared sequence of calls on that object, ending with
 * a call to a stored function when one is present. Each branch returns Unit.
 */
package app.core2

import i1.u_2

class ContentLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    // Same as the primary constructor; the long argument is ignored.
    constructor(marker: Long, kind: Int) : this(kind)

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val boxScope = scope as e1.m5_2
                val composer = composerArg as u_2
                val flags = (changed as Number).toInt()
                // When flags has no bit of mask 6 set, mod adds 4 if composer.f(boxScope) is true
                // and 2 if it is false; e.g. changed 0 with f true gives mod 4.
                val mod = if (flags and 6 == 0)
                    flags or (if (composer.f(boxScope)) 4 else 2)
                else flags
                // O's second argument is false only when mod masked with 0x13 equals 0x12 (mod 4
                // gives true, mod 18 gives false); when O returns false, R runs instead, and the
                // content call gets only the bits of mask 0xe.
                if (composer.O(mod and 1, mod and 0x13 != 0x12))
                    e1.n_2.o(boxScope, null, null, composer, mod and 0xe)
                else composer.R()
                Unit
            }

            1 -> {
                // Kind 1 accepts only a null first argument and throws ClassCastException
                // otherwise, then repeats the kind 0 flag logic with null as the scope.
                if (scope != null) throw ClassCastException()
                val composer = composerArg as u_2
                val flags = (changed as Number).toInt()
                val mod = if (flags and 6 == 0)
                    flags or (if (composer.f(null)) 4 else 2)
                else flags
                if (composer.O(mod and 1, mod and 0x13 != 0x12))
                    e1.o5_2.a(mod and 0xe, composer)
                else composer.R()
                Unit
            }

            2 -> {
                val composer = composerArg as u_2
                (changed as Number).toInt()
                val consumer = e1.f1_2.a
                composer.W(1575618259)
                composer.p(false)
                // L's result is compared by identity with i1.p_2.a; only on a match is a new
                // object made by i1.k_2.v(null) and passed to h0, and either result must be an
                // i1.a1 or the cast below throws.
                var openState = composer.L()
                if (openState === i1.p_2.a) {
                    openState = i1.k_2.v(null)
                    composer.h0(openState)
                }
                val isOpen: i1.x2_2 = openState as i1.a1
                val container = g0.m_2.d(w1.c_2.f, false)
                val density = i1.k_2.r(composer)
                val direction = composer.l()
                val semantics = w1.a_2.c(composer, w1.m_2.a)
                val factory = w2.g_2.b
                composer.a0()
                if (composer.S)
                    composer.k(factory)
                else composer.k0()
                val setModifier = w2.g_2.f
                i1.k_2.B(setModifier, composer, container)
                val setDirection = w2.g_2.e
                i1.k_2.B(setDirection, composer, direction)
                val setDensity = w2.g_2.g
                // The density call runs when S is set or when L returns a value not equal to
                // density.
                if (composer.S || composer.L() != density)
                    p8.a_2.m(density, composer, density, setDensity)
                val setSemantics = w2.g_2.d
                i1.k_2.B(setSemantics, composer, semantics)
                // A null value only passes one integer key to W; a non-null one passes a different
                // key and is then invoked with the composer and 0.
                val value = isOpen.value
                @Suppress("UNCHECKED_CAST")
                val content = value as ((Any?, Any?) -> Any?)?
                if (content == null)
                    composer.W(-1538103400)
                else {
                    composer.W(-326710903)
                    content.invoke(composer, 0)
                }
                composer.p(false)
                composer.p(true)
                Unit
            }

            else -> {
                // Same sequence as kind 2 apart from the keys passed to W; every kind other than
                // 0, 1 and 2 lands here, negatives included.
                val composer = composerArg as u_2
                (changed as Number).toInt()
                val consumer = e1.f1_2.a
                composer.W(-1218863531)
                composer.p(false)
                var openState = composer.L()
                if (openState === i1.p_2.a) {
                    openState = i1.k_2.v(null)
                    composer.h0(openState)
                }
                val isOpen: i1.x2_2 = openState as i1.a1
                val container = g0.m_2.d(w1.c_2.f, false)
                val density = i1.k_2.r(composer)
                val direction = composer.l()
                val semantics = w1.a_2.c(composer, w1.m_2.a)
                val factory = w2.g_2.b
                composer.a0()
                if (composer.S)
                    composer.k(factory)
                else composer.k0()
                val setModifier = w2.g_2.f
                i1.k_2.B(setModifier, composer, container)
                val setDirection = w2.g_2.e
                i1.k_2.B(setDirection, composer, direction)
                val setDensity = w2.g_2.g
                if (composer.S || composer.L() != density)
                    p8.a_2.m(density, composer, density, setDensity)
                val setSemantics = w2.g_2.d
                i1.k_2.B(setSemantics, composer, semantics)
                val value = isOpen.value
                @Suppress("UNCHECKED_CAST")
                val content = value as ((Any?, Any?) -> Any?)?
                if (content == null)
                    composer.W(-2101783313)
                else {
                    composer.W(-344894126)
                    content.invoke(composer, 0)
                }
                composer.p(false)
                composer.p(true)
                Unit
            }
        }
    }

    /**
     * Shared instances for kinds 0 and 1.
     */
    companion object {
        @JvmField
        val DEFAULT = ContentLambda(0)

        @JvmField
        val ALTERNATE = ContentLambda(1)
    }
}
