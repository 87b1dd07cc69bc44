/*
 * Runs one of three content bodies chosen by kind. Each body casts the five untyped slots and the
 * composer arguments, then either emits content or calls composer.R when composer.O declines. Kind
 * 0 builds nested groups: a 16f-padded outer group holds a header with the title and an optional
 * status chip, a 12f spacer, and then a row of left side, 60f score box and right side. Kind 1
 * shows MatchAnalysis.matchAnalysisCard for the selected match or a placeholder, and any other
 * kind hands list content to rg.l.c. Kinds 1 and above cache their callback through composer.L and
 * h0, and every branch returns ok.a0_2.a.
 */
package app.predictions.ui

import android.app.Activity
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import app.gossip.TipsViewModel
import app.predictions.analysis.MatchAnalysis
import app.theme.AppColors
import app.core2.c3_2
import app.core2.g5_2
import app.core2.i1_2
import app.core2.j1_2
import app.core2.m6_2
import app.core2.x6_2
import app.core2.y6_2
import g0.b1
import g0.d1_2
import g0.f1_2
import i1.a1
import i1.u_2
import i1.x2_2
import s3.k_2

/**
 * The slots mean different things per kind: 0 reads five strings, 1 reads a state, scope, scaffold
 * state, view model and activity, and any other kind reads list state, items, view model, activity
 * and shared state.
 */
class ComposeLambdas(
    @JvmField val s1: Any?,
    @JvmField val s2: Any?,
    @JvmField val s3: Any?,
    @JvmField val s4: Any?,
    @JvmField val s5: Any?,
    @JvmField val kind: Int
) : bl.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Needed for the casts to the generic bl.a_2 and bl.c_2 types further down.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val title = s1 as String
                val subtitle = s2 as String?
                val leftLabel = s3 as String
                val scoreText = s4 as String?
                val rightLabel = s5 as String
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // Each a0 below is matched by one later p(true), six of each, and each W by one
                // p(false), nested like brackets, so moving or dropping one shifts which group
                // every later p call closes.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = w1.m_2.a
                    val paddedModifier = g0.c_2.m(modifier, 16f)
                    val columnPolicy = g0.r_2.a(g0.i_2.c, w1.c_2.n, composer, 0)
                    // Each group reads its key hash before a0 and feeds it to setKeyHash and
                    // applyKeyHash: here through i1.k_2.t and i1.k_2.x, and in later groups
                    // through one p8.a_2.n call with the same two setters.
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = w1.a_2.c(composer, paddedModifier)
                    val constructor = w2.g_2.b
                    composer.a0()
                    // When composer.S is true the group is created with k(constructor), otherwise
                    // k0 runs. Either way the same setters then apply this group's policy, locals,
                    // key hash and modifier.
                    if (composer.S) {
                        composer.k(constructor)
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

                    // Header row: title and optional status
                    val fillWidth = f1_2.a
                    val headerArrangement = g0.i_2.f
                    val verticalAlignment = w1.c_2.l
                    val headerPolicy = b1.a(headerArrangement, verticalAlignment, composer, 54)
                    val headerKeyHash = composer.T.hashCode()
                    val headerLocals = composer.l()
                    val headerModifier = w1.a_2.c(composer, fillWidth)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, headerPolicy)
                    i1.k_2.B(setLocals, composer, headerLocals)
                    p8.a_2.n(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, headerModifier)
                    val typographyLocal = y6_2.a
                    val titleStyle = (composer.j(typographyLocal) as x6_2).n
                    val colorSchemeLocal = j1_2.a
                    // The title takes field s of the value read for colorSchemeLocal and field n
                    // of the typography value. The placeholder score later reuses field n with
                    // color field o.
                    m6_2.b(title, null, (composer.j(colorSchemeLocal) as i1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                            131066)
                    // The two W keys differ by one, so a null subtitle and a present one open
                    // distinct groups, and the p(false) below closes whichever was opened; a
                    // subtitle of "Live" opens -1145790145 and shows the chip.
                    if (subtitle == null) {
                        composer.W(-1145790146)
                    } else {
                        composer.W(-1145790145)
                        MatchCardParts.statusChip(subtitle, null, composer, 0)
                    }
                    composer.p(false)
                    // These close the subtitle group and then the header, so the 12f spacer that
                    // follows sits in the outer group between the header and the sides row.
                    composer.p(true)
                    val spacing = 12f
                    g0.c_2.d(composer, f1_2.b(modifier, spacing))

                    // Row with both sides and the score in between
                    val startArrangement = g0.i_2.a
                    val sidesPolicy = b1.a(startArrangement, verticalAlignment, composer, 48)
                    val sidesKeyHash = composer.T.hashCode()
                    val sidesLocals = composer.l()
                    val sidesModifier = w1.a_2.c(composer, fillWidth)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, sidesPolicy)
                    i1.k_2.B(setLocals, composer, sidesLocals)
                    p8.a_2.n(sidesKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, sidesModifier)
                    val rowScope = d1_2.a
                    val leftModifier = d1_2.a(rowScope, modifier)
                    val leftPolicy = b1.a(startArrangement, verticalAlignment, composer, 48)
                    val leftKeyHash = composer.T.hashCode()
                    val leftLocals = composer.l()
                    val leftNodeModifier = w1.a_2.c(composer, leftModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, leftPolicy)
                    i1.k_2.B(setLocals, composer, leftLocals)
                    p8.a_2.n(leftKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, leftNodeModifier)
                    MatchCardParts.sideIcon(leftLabel, null, null, composer, 0)
                    g0.c_2.d(composer, f1_2.j(spacing))
                    val leftStyle = (composer.j(typographyLocal) as x6_2).k
                    val labelWeight = l3.k_2.f
                    m6_2.b(leftLabel, d1_2.a(rowScope, modifier), 0L, 0L, labelWeight, 0L, null, 0L, 2, false, 1, 0, leftStyle, composer, 1572864, 24960,
                            110524)
                    // Closes only the left group; the sides row stays open for the score box and
                    // the right side.
                    composer.p(true)

                    // Score box
                    val scoreBoxModifier = f1_2.j(60f)
                    val boxPolicy = g0.m_2.d(w1.c_2.f, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxNodeModifier = w1.a_2.c(composer, scoreBoxModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, boxPolicy)
                    i1.k_2.B(setLocals, composer, boxLocals)
                    p8.a_2.n(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, boxNodeModifier)
                    // A score is shown only if it is non-null, kl.p_2.E0 returns false for it, and
                    // it is not the literal "-:-". For example "2:1" takes this branch, while null
                    // or "-:-" falls to the placeholder, which draws "-:-".
                    if (scoreText != null && !kl.p_2.E0(scoreText) && scoreText != "-:-") {
                        composer.W(592792778)
                        val scoreStyle = (composer.j(typographyLocal) as x6_2).g
                        val scoreWeight = l3.k_2.g
                        // When b0.u_2.n(composer) is false the score uses AppColors.scoreColor;
                        // otherwise it uses AppColors.scoreColorAlt.
                        m6_2.b(scoreText, null, if (!b0.u_2.n(composer)) AppColors.scoreColor else AppColors.scoreColorAlt, 0L, scoreWeight, 0L, null, 0L, 0, false, 0, 0,
                                scoreStyle, composer, 1572864, 0, 131002)
                        composer.p(false)
                    } else {
                        composer.W(593152099)
                        val placeholderStyle = (composer.j(typographyLocal) as x6_2).n
                        m6_2.b("-:-", null, (composer.j(colorSchemeLocal) as i1_2).o, 0L, null, 0L, null, 0L, 0, false, 0, 0, placeholderStyle, composer, 6,
                                0, 131066)
                        composer.p(false)
                    }
                    composer.p(true)

                    val rightModifier = d1_2.a(rowScope, modifier)
                    val rightPolicy = b1.a(g0.i_2.b, verticalAlignment, composer, 54)
                    val rightKeyHash = composer.T.hashCode()
                    val rightLocals = composer.l()
                    val rightNodeModifier = w1.a_2.c(composer, rightModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, rightPolicy)
                    i1.k_2.B(setLocals, composer, rightLocals)
                    p8.a_2.n(rightKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, rightNodeModifier)
                    val rightStyle = (composer.j(typographyLocal) as x6_2).k
                    // The right side mirrors the left: label first, then the 12f gap, then the
                    // icon. This label call also passes k_2(6), which the left label does not.
                    m6_2.b(rightLabel, d1_2.a(rowScope, modifier), 0L, 0L, labelWeight, 0L, k_2(6), 0L, 2, false, 1, 0, rightStyle, composer, 1572864,
                            24960, 109500)
                    g0.c_2.d(composer, f1_2.j(spacing))
                    MatchCardParts.sideIcon(rightLabel, null, null, composer, 0)
                    // These close the right group and then the sides row. An empty W/p(false) pair
                    // follows, and the final p(true) closes the padded outer group opened first.
                    composer.p(true)
                    composer.p(true)
                    composer.W(-1736706812)
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return ok.a0_2.a
            }

            1 -> {
                val uiState: x2_2 = s1 as a1
                val scope = s2 as nl.z_2
                val scaffoldState = s3 as g5_2
                val viewModel = s4 as PredictionsViewModel
                val activity = s5 as Activity
                val composer = composerArg as u_2
                val changed = changedArg as Int
                val shouldCompose = composer.O(changed and 1, (changed and 0x11) != 16)
                val unit = ok.a0_2.a
                if (shouldCompose) {
                    // The state value is cast to PredictionsUiState on each pass, and its
                    // selectedMatch alone decides between the card and the placeholder.
                    val match = (uiState.value as PredictionsUiState).selectedMatch
                    val shown: ok.a0_2?
                    if (match == null) {
                        composer.W(720312207)
                        composer.p(false)
                        shown = null
                    } else {
                        composer.W(720312208)
                        // The non-short-circuit or runs all four composer checks every time, with
                        // no early exit. onOpen is rebuilt when any of them is true or when L
                        // returns i1.p_2.a, and the new instance is stored with h0 for the next
                        // pass.
                        val invalid = composer.h(scope) or composer.f(scaffoldState) or composer.h(viewModel) or composer.h(activity)
                        var onOpen = composer.L()
                        if (invalid || onOpen === i1.p_2.a) {
                            onOpen = c3_2(scope, scaffoldState, viewModel, activity, 2)
                            composer.h0(onOpen)
                        }
                        MatchAnalysis.matchAnalysisCard(match, onOpen as bl.a_2<ok.a0_2>, composer, 0)
                        composer.p(false)
                        // shown acts only as a marker: unit when a card was emitted, null
                        // otherwise. It selects which of the two keyed groups below is opened.
                        shown = unit
                    }
                    // Without a selected match an empty placeholder keeps the sheet measurable
                    if (shown == null) {
                        composer.W(438893787)
                        g0.m_2.a(f1_2.b(w1.m_2.a, 1f), composer, 6)
                        composer.p(false)
                    } else {
                        // Even with a card shown, an empty group is opened and closed, under a key
                        // distinct from the placeholder's.
                        composer.W(438877202)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return unit
            }

            else -> {
                val listState = s1 as i0.t_2
                val items = s2 as List<*>
                val viewModel = s3 as TipsViewModel
                val activity = s4 as Activity
                val sharedState = s5 as a1
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val fillSize = f1_2.b
                    val contentPadding = g0.c_2.c(7f, 0.0f, 150f)
                    // Only items, viewModel and activity are checked. sharedState is passed into
                    // d0.m_2 but not checked, so a different sharedState alone keeps the cached
                    // content.
                    val invalid = composer.h(items) or composer.h(viewModel) or composer.h(activity)
                    var content = composer.L()
                    if (invalid || content === i1.p_2.a) {
                        val listContent = d0.m_2(items, viewModel, activity, sharedState, 2)
                        composer.h0(listContent)
                        content = listContent
                    }
                    rg.l.c(fillSize, listState, contentPadding, null, null, null, false, null, content as bl.c_2<Any?, ok.a0_2>, composer, 390, 504)
                } else {
                    composer.R()
                }
                return ok.a0_2.a
            }
        }
    }
}
