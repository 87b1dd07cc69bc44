/*
 * Holds a text, a color and a kind, and on invoke passes the text, color, a bold weight and style
 * field o from composer.j(y6_2.a) to m6_2.b. Kind 0 upper-cases the text and uses padding values
 * 8f and 4f; every other kind keeps the text as is with 6f and 2f.
 */
package app.predictions.ui

import app.core2.m6_2
import app.core2.x6_2
import app.core2.y6_2

import i1.u_2

import java.util.Locale

class TextLabel(
    val text: String,
    val color: Long,
    val kind: Int
) : Function2<u_2, Int, Unit> {
    override fun invoke(composer: u_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Locale.ROOT keeps the upper-casing the same on every device, so an "i" never
                    // becomes a dotted capital under a Turkish locale.
                    val upperText = text.uppercase(Locale.ROOT)
                    val style = (composer.j(y6_2.a) as x6_2).o
                    val bold = l3.k_2.g
                    m6_2.b(upperText, g0.c_2.n(w1.m_2.a, 8f, 4f), color, 0L, bold, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0,
                        131000)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.j(y6_2.a) as x6_2).o
                    val bold = l3.k_2.g
                    val padding = g0.c_2.n(w1.m_2.a, 6f, 2f)
                    m6_2.b(text, padding, color, 0L, bold, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                } else {
                    composer.R()
                }
            }
        }
    }
}
