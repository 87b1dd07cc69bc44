/*
 * Lays out a prediction card as nested nodes inside a column padded by 16f. The nodes are a header
 * row with the title and optional subtitle, then a main row whose two sides flank a 60f score box,
 * then either tip details or a RevealPredictionCard wired to onDetailsClick. Each node reads its
 * inputs, calls composer.a0(), then composer.k or composer.k0 depending on composer.S, and applies
 * four setters in a fixed order. Each node is later closed by composer.p(true). Each
 * composer.W(key) is closed by composer.p(false) in the same branch, so new branches must keep
 * these pairs balanced.
 */
package app.predictions.ui

import app.core2.i1_2
import app.core2.j1_2
import app.core2.m6_2
import app.core2.t5_2
import app.core2.x6_2
import app.core2.y6_2

import g0.b1
import g0.d1_2
import g0.f1_2
import g0.t_2

import i1.u_2

import theme.ThemeColors

class TipCardContent(
    val showDetails: Boolean,
    val onDetailsClick: () -> Unit,
    val title: String,
    val subtitle: String?,
    val label: String,
    val caption: String,
    val odds: String?,
    val tipText: String,
    val tipCaption: String,
    val badge: String
) : Function3<t_2, u_2, Int, Unit> {
    /**
     * Nothing below runs unless composer.O returns true for the flags taken from changed;
     * otherwise composer.R is the only call made.
     */
    override fun invoke(cardScope: t_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val modifier = w1.m_2.a
            val paddedModifier = g0.c_2.m(modifier, 16f)
            val topArrangement = g0.i_2.c
            val startAlignment = w1.c_2.n
            val columnPolicy = g0.r_2.a(topArrangement, startAlignment, composer, 0)
            // The key hash, locals and modifier are read before composer.a0() and handed to the
            // setters right after composer.k or composer.k0, the same order every nested node
            // below uses.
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
            // The four setter values bound here (measure policy, locals, key hash, modifier) are
            // reused by every node below, always applied in this order.
            val setMeasurePolicy = w2.g_2.f
            i1.k_2.B(setMeasurePolicy, composer, columnPolicy)
            val setLocals = w2.g_2.e
            i1.k_2.B(setLocals, composer, columnLocals)
            val setKeyHash = w2.g_2.g
            // Only this outermost node passes the key hash through i1.k_2.t and i1.k_2.x
            // separately; the nested nodes hand the same two setters to p8.a_2.n in one call.
            i1.k_2.t(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = w2.g_2.h
            i1.k_2.x(composer, applyKeyHash)
            val setModifier = w2.g_2.d
            i1.k_2.B(setModifier, composer, columnModifier)

            // Header row: title and optional subtitle
            val fillWidth = f1_2.a
            val spaceBetween = g0.i_2.f
            val centerVertically = w1.c_2.l
            val headerPolicy = b1.a(spaceBetween, centerVertically, composer, 54)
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
            val typography = y6_2.a
            val titleStyle = (composer.j(typography) as x6_2).n
            val colorScheme = j1_2.a
            val titleColor = (composer.j(colorScheme) as i1_2).s
            m6_2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
            val subtitleText = subtitle
            // A null subtitle still opens a group, under a different key, so both branches end at
            // the shared composer.p(false) below; only a non-null subtitle reaches SubtitleText.
            if (subtitleText == null) {
                composer.W(1938495264)
            } else {
                composer.W(1938495265)
                SubtitleText(subtitleText, null, composer, 0)
            }
            composer.p(false)
            composer.p(true)
            // This 12f value is reused for the spacers between rows, the gaps beside both
            // CaptionIcon calls and the m0.e_2.a argument of the details block, so changing it
            // shifts all of them at once.
            val spacing = 12f
            g0.c_2.d(composer, f1_2.b(modifier, spacing))

            // Main row: both sides with the score in between
            val startArrangement = g0.i_2.a
            val mainRowPolicy = b1.a(startArrangement, centerVertically, composer, 48)
            val mainRowKeyHash = composer.T.hashCode()
            val mainRowLocals = composer.l()
            val mainRowModifier = w1.a_2.c(composer, fillWidth)
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(setMeasurePolicy, composer, mainRowPolicy)
            i1.k_2.B(setLocals, composer, mainRowLocals)
            p8.a_2.n(mainRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            i1.k_2.B(setModifier, composer, mainRowModifier)
            val rowScope = d1_2.a
            val leftWeighted = d1_2.a(rowScope, modifier)
            val leftRowPolicy = b1.a(startArrangement, centerVertically, composer, 48)
            val leftRowKeyHash = composer.T.hashCode()
            val leftRowLocals = composer.l()
            val leftRowModifier = w1.a_2.c(composer, leftWeighted)
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(setMeasurePolicy, composer, leftRowPolicy)
            i1.k_2.B(setLocals, composer, leftRowLocals)
            p8.a_2.n(leftRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            i1.k_2.B(setModifier, composer, leftRowModifier)
            val leftLabel = label
            CaptionIcon(leftLabel, caption, null, composer, 0)
            g0.c_2.d(composer, f1_2.j(spacing))
            val labelStyle = (composer.j(typography) as x6_2).k
            val semiBold = l3.k_2.f
            m6_2.b(leftLabel, d1_2.a(rowScope, modifier), 0L, 0L, semiBold, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110524)
            composer.p(true)

            val scoreBoxSize = f1_2.j(60f)
            val scoreBoxPolicy = g0.m_2.d(w1.c_2.f, false)
            val scoreBoxKeyHash = composer.T.hashCode()
            val scoreBoxLocals = composer.l()
            val scoreBoxModifier = w1.a_2.c(composer, scoreBoxSize)
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(setMeasurePolicy, composer, scoreBoxPolicy)
            i1.k_2.B(setLocals, composer, scoreBoxLocals)
            p8.a_2.n(scoreBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            i1.k_2.B(setModifier, composer, scoreBoxModifier)
            // For example, odds of "2 - 1" go to m6_2.b in ThemeColors.oddsColor, while null, "
            // " or exactly "- - -" fall to the "VS" branch; "-- -" does not match the literal and
            // is still shown as a score.
            val score = odds
            // "- - -" or a blank value means there is no score yet
            if (score != null && !score.isBlank() && score != "- - -") {
                composer.W(-1693813045)
                val scoreStyle = (composer.j(typography) as x6_2).g
                val bold = l3.k_2.g
                m6_2.b(score, null, ThemeColors.oddsColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, scoreStyle, composer, 1573248, 0, 131002)
                composer.p(false)
            } else {
                composer.W(-1693514174)
                val versusStyle = (composer.j(typography) as x6_2).n
                m6_2.b("VS", null, (composer.j(colorScheme) as i1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, versusStyle, composer, 6, 0, 131066)
                composer.p(false)
            }
            composer.p(true)

            // The right side mirrors the left: its text comes first with endAlign and
            // CaptionIcon(tipText, tipCaption) comes last, while the left puts CaptionIcon(label,
            // caption) before its text; both texts get their modifier from d1_2.a(rowScope,
            // modifier).
            val rightWeighted = d1_2.a(rowScope, modifier)
            val rightRowPolicy = b1.a(g0.i_2.b, centerVertically, composer, 54)
            val rightRowKeyHash = composer.T.hashCode()
            val rightRowLocals = composer.l()
            val rightRowModifier = w1.a_2.c(composer, rightWeighted)
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.k_2.B(setMeasurePolicy, composer, rightRowPolicy)
            i1.k_2.B(setLocals, composer, rightRowLocals)
            p8.a_2.n(rightRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            i1.k_2.B(setModifier, composer, rightRowModifier)
            val rightStyle = (composer.j(typography) as x6_2).k
            val rightTextModifier = d1_2.a(rowScope, modifier)
            val endAlign = s3.k_2(6)
            val rightLabel = tipText
            m6_2.b(rightLabel, rightTextModifier, 0L, 0L, semiBold, 0L, endAlign, 0L, 2, false, 1, 0, rightStyle, composer, 1572864, 24960, 109500)
            g0.c_2.d(composer, f1_2.j(spacing))
            CaptionIcon(rightLabel, tipCaption, null, composer, 0)
            // The first call closes the right row, the second the main row opened before the left
            // side.
            composer.p(true)
            composer.p(true)
            g0.c_2.d(composer, f1_2.b(modifier, spacing))
            // When true, a column holds t5_2.a with fillWidth, m0.e_2.a(spacing), accentColor with
            // 0.15 through d2.t_2.b, and content from q1.i_2.c around TipSection(badge, 0, 0),
            // whose kind 0 path shows badge under the Expert Tip heading; otherwise
            // RevealPredictionCard receives onDetailsClick.
            if (showDetails) {
                composer.W(-737143549)
                val detailsPolicy = g0.r_2.a(topArrangement, startAlignment, composer, 0)
                val detailsKeyHash = composer.T.hashCode()
                val detailsLocals = composer.l()
                val detailsModifier = w1.a_2.c(composer, modifier)
                composer.a0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.k0()
                }
                i1.k_2.B(setMeasurePolicy, composer, detailsPolicy)
                i1.k_2.B(setLocals, composer, detailsLocals)
                p8.a_2.n(detailsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                i1.k_2.B(setModifier, composer, detailsModifier)
                t5_2.a(
                    fillWidth,
                    m0.e_2.a(spacing),
                    d2.t_2.b(0.15F, ThemeColors.accentColor),
                    0L,
                    0.0F,
                    0.0F,
                    q1.i_2.c(-468593622, TipSection(badge, 0, 0.toByte()), composer),
                    composer,
                    12583302,
                    120
                )
                // Closes the details column before its keyed group; the final composer.p(true)
                // after the if/else closes the outermost column.
                composer.p(true)
                composer.p(false)
            } else {
                composer.W(-733409258)
                RevealPredictionCard(onDetailsClick, null, composer, 0)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
