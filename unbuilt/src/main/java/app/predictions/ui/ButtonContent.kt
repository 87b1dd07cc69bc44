/*
 * Passes the text field, a fixed modifier, a weight and a style read through composer.j to m6_2.b
 * when composer.O allows it, and calls composer.R when it does not.
 */
package app.predictions.ui

import app.core2.m6_2
import app.core2.x6_2
import app.core2.y6_2
import i1.u_2

class ButtonContent(
    @JvmField val text: String,
    @JvmField val kind: Int
) : bl.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // Worked case: changed = 17 gives composer.O the arguments 1 and true, since 17
                // and 0x11 is 17, while changed = 16 gives 0 and false.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(y6_2.a) as x6_2).m
                    val fontWeight = l3.k_2.g
                    val modifier = g0.c_2.o(w1.m_2.a, 0.0f, 4f, 1)
                    m6_2.b(text, modifier, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131004)
                } else {
                    composer.R()
                }
                return ok.a0_2.a
            }

            else -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(y6_2.a) as x6_2).m
                    val fontWeight = l3.k_2.g
                    val modifier = g0.c_2.o(w1.m_2.a, 0.0f, 4f, 1)
                    m6_2.b(text, modifier, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131004)
                } else {
                    composer.R()
                }
                return ok.a0_2.a
            }
        }
    }
}
