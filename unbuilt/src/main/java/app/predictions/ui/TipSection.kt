/*
 * Lays out a tip in one of three forms chosen by kind. Kind 0 nests a padded column, a header row,
 * an inner row with a glyph and a column holding the Expert Tip heading and the tip in bold accent
 * color. After an 8f spacer it adds a readable description when the tip is a known betting code.
 * Kind 1 passes the tip alone in white, medium weight, with 8f by 4f padding, and any other kind
 * hands it to PremiumComposables.BodyText.
 */
package app.predictions.ui

import d2.y_2

import app.core2.i1_2
import app.core2.j1_2
import app.core2.m6_2
import app.core2.x6_2
import app.core2.y6_2

import g0.b1
import g0.d1_2
import g0.f1_2

import i1.u_2

import java.util.Locale

import app.premium.PremiumComposables

import theme.ThemeColors

class TipSection : Function2<u_2, Int, Unit> {

    /**
     * Selects the branch in invoke: 0 for the Expert Tip layout, 1 for the single padded text,
     * anything else for BodyText.
     */
    val kind: Int
    val tip: String

    // The two-argument form always builds the body-text variant
    constructor(tip: String, ignored: Int) {
        kind = 2
        this.tip = tip
    }

    /**
     * marker is never read and kind is stored as given, so values other than 0 and 1 take the else
     * branch; TipCardContent builds this with kind 0.
     */
    constructor(tip: String, kind: Int, marker: Byte) {
        this.kind = kind
        this.tip = tip
    }

    override fun invoke(composer: u_2, changed: Int) {
        when (kind) {
            0 -> {
                // The layout is built only when composer.O returns true; otherwise composer.R is
                // the only call.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = w1.m_2.a
                    val paddedModifier = g0.c_2.m(modifier, 16f)
                    val topArrangement = g0.i_2.c
                    val startAlignment = w1.c_2.n
                    val columnPolicy = g0.r_2.a(topArrangement, startAlignment, composer, 0)
                    // Each of the four nested nodes here repeats TipCardContent's sequence: read
                    // inputs, call composer.a0(), composer.k or composer.k0 per composer.S, then
                    // the four setters, closed later by composer.p(true).
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = w1.a_2.c(composer, paddedModifier)
                    val nodeConstructor = w2.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = w2.g_2.f
                    i1.k_2.B(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = w2.g_2.e
                    i1.k_2.B(setLocals, composer, columnLocals)
                    val setKeyHash = w2.g_2.g
                    i1.k_2.t(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = w2.g_2.h
                    i1.k_2.x(composer, applyKeyHash)
                    val setModifier = w2.g_2.d
                    i1.k_2.B(setModifier, composer, columnModifier)

                    val fillWidth = f1_2.a
                    val centerVertically = w1.c_2.l
                    val headerPolicy = b1.a(g0.i_2.f, centerVertically, composer, 54)
                    val headerKeyHash = composer.T.hashCode()
                    val headerLocals = composer.l()
                    val headerModifier = w1.a_2.c(composer, fillWidth)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, headerPolicy)
                    i1.k_2.B(setLocals, composer, headerLocals)
                    p8.a_2.n(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, headerModifier)
                    // This 8f gap sets the inner row's spacing through g0.i_2.g and the spacer
                    // under the header row.
                    val gap = 8f
                    val spacedBy = g0.i_2.g(gap)
                    val rowScope = d1_2.a
                    val innerRowWeighted = d1_2.a(rowScope, modifier)
                    val innerRowPolicy = b1.a(spacedBy, centerVertically, composer, 54)
                    val innerRowKeyHash = composer.T.hashCode()
                    val innerRowLocals = composer.l()
                    val innerRowModifier = w1.a_2.c(composer, innerRowWeighted)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, innerRowPolicy)
                    i1.k_2.B(setLocals, composer, innerRowLocals)
                    p8.a_2.n(innerRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, innerRowModifier)
                    val typography = y6_2.a
                    m6_2.b("\ud83c\udfaf", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as x6_2).h,
                        composer, 6, 0, 131070)
                    val textColumnWeighted = d1_2.a(rowScope, modifier)
                    val textColumnPolicy = g0.r_2.a(topArrangement, startAlignment, composer, 0)
                    val textColumnKeyHash = composer.T.hashCode()
                    val textColumnLocals = composer.l()
                    val textColumnModifier = w1.a_2.c(composer, textColumnWeighted)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, textColumnPolicy)
                    i1.k_2.B(setLocals, composer, textColumnLocals)
                    p8.a_2.n(textColumnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, textColumnModifier)
                    val headingStyle = (composer.j(typography) as x6_2).n
                    val colorScheme = j1_2.a
                    m6_2.b("Expert Tip", null, (composer.j(colorScheme) as i1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer,
                        6, 0, 131066)
                    val tipStyle = (composer.j(typography) as x6_2).f
                    val bold = l3.k_2.g
                    val accent = ThemeColors.accentColor
                    val tipValue = tip
                    m6_2.b(tipValue, null, accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, tipStyle, composer, 1573248, 0, 131002)
                    // These close the text column and the inner row; then comes the empty keyed
                    // group, and composer.p(true) closes the header row, so the spacer and
                    // description sit in the outer column.
                    composer.p(true)
                    composer.p(true)
                    composer.W(-519330273)
                    composer.p(false)
                    composer.p(true)
                    g0.c_2.d(composer, f1_2.b(modifier, gap))
                    // Maps the short betting code to a readable description
                    val code = tipValue.uppercase(Locale.ROOT).trim()
                    // Matching uses the trimmed, upper-cased code, but the else branch returns the
                    // untouched tipValue; for example " x " maps to "Draw", while "Draw" becomes
                    // "DRAW", matches nothing and comes back unchanged.
                    val description = when (code) {
                        "1" -> "Home Win"
                        "2" -> "Away Win"
                        "X" -> "Draw"
                        "12" -> "Home Win or Away Win"
                        "1X" -> "Home Win or Draw"
                        "X2" -> "Away Win or Draw"
                        "1X2" -> "Any Result"
                        else -> tipValue
                    }
                    // The description line appears only when the mapping changed the text, so
                    // unknown codes add nothing; both branches open a keyed group that the
                    // composer.p(false) below closes.
                    if (description != tipValue) {
                        composer.W(198236920)
                        val descriptionStyle = (composer.j(typography) as x6_2).l_2
                        val descriptionColor = (composer.j(colorScheme) as i1_2).s
                        m6_2.b(description, g0.c_2.p(modifier, 32f, 0.0F, 0.0F, 0.0F, 14), descriptionColor, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, descriptionStyle, composer, 48, 0, 131064)
                    } else {
                        composer.W(175802158)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            // Same shape as TextLabel's kind 0, but the text keeps its case and uses the value
            // bound to white with medium weight.
            1 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val style = (composer.j(y6_2.a) as x6_2).o
                    val medium = l3.k_2.e
                    val white = y_2.d(4294967295L)
                    val padding = g0.c_2.n(w1.m_2.a, 8f, 4f)
                    m6_2.b(tip, padding, white, 0L, medium, 0L, null, 0L, 0, false, 0, 0, style, composer, 1573296, 0, 131000)
                } else {
                    composer.R()
                }
            }
            else -> {
                // This branch has no composer.O check and passes tip with i1.k_2.E(1) to BodyText.
                val updatedFlags = i1.k_2.E(1)
                PremiumComposables.BodyText(tip, composer, updatedFlags)
            }
        }
    }
}
