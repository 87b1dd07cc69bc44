/*
 * Runs one of fourteen branches picked by caseIndex, casting payload and the three arguments to
 * the types that branch expects. Most branches take a composer as the second argument and an Int
 * flags value as the third, and emit or cache elements through it. Case 8 builds a
 * LambdaDispatcher with case 9 around an n0.a1 and passes it to u2.z_2.k, so case 9 runs later
 * with measure arguments. The caching branches read a value with L, rebuild it when h, f or d
 * reports true or the value equals the empty sentinel, and store it with h0. Across calls, the
 * only shared state is payload and the static icon field in case 1.
 */
package app.fling

import android.content.Context
import app.gossip.GossipUiState
import app.predictions.model.Gossip
import app.predictions.model.LiveLeague
import app.predictions.model.PredictionLeague
import app.predictions.model.TipLeague
import app.predictions.ui.PredictionComposablesKt
import app.premium.HowItWorksLambda
import app.premium.PremiumComposables
import app.theme.AppColors
import kitet.sure.bet.R

/** Holds one of several small lambdas; [caseIndex] picks the body and [payload] is its captured value. */
class LambdaDispatcher(@JvmField val caseIndex: Int, @JvmField val payload: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes caseIndex at 11 and keeps lock as payload, so invoke runs the branch that clears
     * wl.c_2.h for that lock and then calls f(null).
     */
    constructor(lock: wl.c_2, waiter: wl.b_2) : this(11, lock)

    /**
     * Cases 0 to 7, 11 and 12 return Unit, case 8 and the else branch return the value from
     * u2.z_2.k or w1.a_2.a, case 9 returns what scope.u gives, and case 10 returns a Boolean. A
     * payload or argument of another type makes the cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Read once before the when so every branch uses the same values; empty is the sentinel
        // that each caching branch compares against the value returned by L.
        val modifier = w1.m_2.a
        val empty = i1.p_2.a
        return when (caseIndex) {
            0 -> {
                // Only change.c is used: it goes to state.c.a together with y0.w_2.d, and the
                // first and third arguments are ignored.
                val state = payload as n0.k0_2
                val change = second as q2.v_2
                val position = change.c
                state.c.a(position, y0.w_2.d)
                Unit
            }
            1 -> {
                val gossip = payload as Gossip
                val composer = second as i1.u_2
                val flags = third as Int
                // The second argument to O is true unless bits 0 and 4 of flags give exactly 16:
                // flags 16 gives false, while 17 and 0 give true. When O returns false the branch
                // only calls R. Cases 3 to 7 use the same test.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val label = gossip.date
                    // When kl.p_2.E0 returns true for gossip.date, the fixed text replaces it;
                    // otherwise the date string itself is passed on.
                    val text = if (kl.p_2.E0(label)) "Read Full Story" else label
                    val style = (composer.j(e1.y6_2.a) as e1.x6_2).m
                    // The same 8f goes to g0.c_2.o next to the text and to g0.f1_2.j for the
                    // element after it, so changing it moves both together.
                    val spacing = 8f
                    e1.m6_2.b(text, g0.c_2.o(modifier, 0f, spacing, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068)
                    g0.c_2.d(composer, g0.f1_2.j(spacing))
                    // The arrow icon is built once and cached in a static field.
                    var icon = com.bumptech.glide.d_2.d
                    if (icon == null) {
                        // Runs only while the static field is null; after the first build every
                        // call reuses the stored vector, so edits to the path below do not reach
                        // an icon that was already built.
                        val builder = j2.e_2("AutoMirrored.Filled.ArrowForward", 24f, 24f, 24f, 24f, 0L, 0, true, 96)
                        val fillType = j2.h0_2.a
                        val black = d2.t_2.b
                        val fill = d2.o0_2(black)
                        val path = bb.n_2(3)
                        path.y(12f, 4f)
                        path.x(-1.41f, 1.41f)
                        path.w(16.17f, 11f)
                        path.u(4f)
                        path.D(2f)
                        path.v(12.17f)
                        path.x(-5.58f, 5.59f)
                        path.w(12f, 20f)
                        path.x(8f, -8f)
                        path.n()
                        j2.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        com.bumptech.glide.d_2.d = icon
                    }
                    // The icon is passed with a null description and a modifier from
                    // g0.f1_2.f(modifier, 18).
                    e1.j2_2.b(icon, null, g0.f1_2.f(modifier, 18), 0L, composer, 432, 8)
                } else composer.R()
                Unit
            }
            2 -> {
                val uiState = payload as i1.x2_2<*>
                val composer = second as i1.u_2
                // The colour depends on dimmed: when true, 0.15f is combined with d2.t_2.c, and
                // when false, 0.9f is combined with AppColors.surface. The content lambda is
                // ContentLambda(10, uiState), so it holds the same state.
                e1.t5_2.a(null, m0.e_2.a(20), if ((uiState.value as GossipUiState).dimmed) d2.t_2.b(0.15f, d2.t_2.c) else d2.t_2.b(0.9f, AppColors.surface), 0L, 0f, 0f, q1.i_2.c(1181802923, ContentLambda(10, uiState), composer), composer, 12582912, 121)
                Unit
            }
            3 -> {
                val league = payload as LiveLeague
                val composer = second as i1.u_2
                val flags = third as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // This case passes a null title and 6 as the last argument, while cases 4 and
                    // 7 pass league.title and 4.
                    PredictionComposablesKt.LeagueList(league.items, null, null, composer, 0, 6)
                } else composer.R()
                Unit
            }
            4 -> {
                val league = payload as PredictionLeague
                val composer = second as i1.u_2
                val flags = third as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    PredictionComposablesKt.LeagueList(league.items, league.title, null, composer, 0, 4)
                } else composer.R()
                Unit
            }
            5 -> {
                val context = payload as Context
                val composer = second as i1.u_2
                val flags = third as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Each callback is rebuilt when h(context) reports true or the stored value
                    // equals empty, so a new Context gives new HowItWorksLambda instances, with 4
                    // and 5 as their second arguments.
                    val firstChanged = composer.h(context)
                    var cachedFirst = composer.L()
                    if (firstChanged || cachedFirst == empty) {
                        cachedFirst = HowItWorksLambda(context, 4)
                        composer.h0(cachedFirst)
                    }
                    val onFirst = cachedFirst as () -> Unit
                    val secondChanged = composer.h(context)
                    var cachedSecond = composer.L()
                    if (secondChanged || cachedSecond == empty) {
                        cachedSecond = HowItWorksLambda(context, 5)
                        composer.h0(cachedSecond)
                    }
                    PremiumComposables.ActionButtons(onFirst, cachedSecond as () -> Unit, composer, 0)
                } else composer.R()
                Unit
            }
            6 -> {
                val loading = payload as i1.a1<*>
                val composer = second as i1.u_2
                val flags = third as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // When loading.value is true, e1.g4_2.a and an 8f spacer come before the text.
                    // Both branches call W with their own constant, so the p(false) that follows
                    // comes after exactly one W call in either path.
                    if (loading.value as Boolean) {
                        composer.W(1574375408)
                        e1.g4_2.a(g0.f1_2.f(modifier, 16), 0L, 2, 0L, 0, 0f, composer, 390, 58)
                        g0.c_2.d(composer, g0.f1_2.j(8f))
                    } else composer.W(1564761192)
                    composer.p(false)
                    // The label comes from the string resource R.string.cancel_subscription
                    // through com.bumptech.glide.c_2.H0.
                    e1.m6_2.b(com.bumptech.glide.c_2.H0(R.string.cancel_subscription, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else composer.R()
                Unit
            }
            7 -> {
                val league = payload as TipLeague
                val composer = second as i1.u_2
                val flags = third as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    PredictionComposablesKt.LeagueList(league.items, league.title, null, composer, 0, 4)
                } else composer.R()
                Unit
            }
            8 -> {
                val style = payload as h3.l0_2
                val composer = second as i1.u_2
                // Three cached steps feed one another: the style resolved against layoutDirection,
                // the typeface looked up for the resolved span style, and the n0.a1 that stores
                // these inputs together with the f value computed from them.
                composer.W(1582736677)
                val density = composer.j(x2.h1_2.h) as t3.c_2
                val fontResolver = composer.j(x2.h1_2.k) as l3.d_2
                val layoutDirection = composer.j(x2.h1_2.n) as t3.m_2
                // Combines f(style) with d(layoutDirection.ordinal) using or, so either a new
                // style or a new direction rebuilds resolvedStyle.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var cachedStyle = composer.L()
                if (styleChanged || cachedStyle == empty) {
                    cachedStyle = h3.c0_2.h(style, layoutDirection)
                    composer.h0(cachedStyle)
                }
                val resolvedStyle = cachedStyle as h3.l0_2
                val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var cachedTypeface = composer.L()
                if (fontChanged || cachedTypeface == empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Null span fields fall back to l3.k_2.d for weight, 0 for style and 65535 for
                    // synthesis before the lookup through fontResolver.
                    val fontWeight = spanStyle.c ?: l3.k_2.d
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    cachedTypeface = (fontResolver as l3.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.h0(cachedTypeface)
                }
                val typeface = cachedTypeface as i1.x2_2<*>
                var cachedMinSize = composer.L()
                // The n0.a1 is created only when the stored value equals empty; after that, the
                // check below updates the same object in place.
                if (cachedMinSize == empty) {
                    val value = typeface.value
                    val created = n0.a1()
                    cachedMinSize = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontResolver
                    created.d = style
                    created.e = value
                    created.f = n0.q0_2.b(style, density, fontResolver)
                    composer.h0(cachedMinSize)
                }
                val minSize = cachedMinSize as n0.a1
                val value = typeface.value
                // Recompute the minimum size whenever one of its inputs changed.
                if (layoutDirection != minSize.a || density != minSize.b || fontResolver != minSize.c || resolvedStyle != minSize.d || value != minSize.e) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontResolver
                    minSize.d = resolvedStyle
                    minSize.e = value
                    minSize.f = n0.q0_2.b(resolvedStyle, density, fontResolver)
                }
                // Case 9 reads minSize.f each time it runs, so an in-place update above reaches
                // the measure code even when cachedMeasure is reused.
                val minSizeChanged = composer.h(minSize)
                var cachedMeasure = composer.L()
                if (minSizeChanged || cachedMeasure == empty) {
                    cachedMeasure = LambdaDispatcher(9, minSize)
                    composer.h0(cachedMeasure)
                }
                val result = u2.z_2.k(modifier, cachedMeasure as Function3<u2.u0_2, u2.r0_2, t3.a_2, Nothing>)
                composer.p(false)
                result
            }
            9 -> {
                val minSize = payload as n0.a1
                val scope = first as u2.u0_2
                val measurable = second as u2.r0_2
                val constraints = third as t3.a_2
                // minSize.f packs two Ints: the upper 32 bits go to q1_2.k with minWidth and
                // t3.a_2.i(bits), and the lower 32 bits with t3.a_2.j(bits) and t3.a_2.h(bits).
                // For f = (120L shl 32) or 48 these values are 120 and 48.
                val size = minSize.f
                val constraintBits = constraints.a
                val minWidth = t3.a_2.k(constraintBits)
                val bits = constraints.a
                val placeable = measurable.C(t3.a_2.b(androidx.datastore.preferences.protobuf.q1_2.k((size shr 32).toInt(), minWidth, t3.a_2.i(bits)), constraintBits, 0, androidx.datastore.preferences.protobuf.q1_2.k((size and 0xffffffffL).toInt(), t3.a_2.j(bits), t3.a_2.h(bits)), 0, 10))
                val width = placeable.b
                val height = placeable.c
                // The placeable's own width and height go to scope.u together with the placement
                // built by e1.m_2(placeable, 8).
                val placement = e1.m_2(placeable, 8)
                scope.u(width, height, pk.u_2.b, placement)
            }
            10 -> {
                val state = payload as w0.f_2
                var start = first as Int
                var end = second as Int
                val flag = third as Boolean
                // Stays true only when state.u holds, the pair differs from the current selection
                // and both ends lie within the text; every other path sets it to false.
                var handled = true
                // When flag is false, both ends are mapped through state.v.c before any bounds check.
                if (!flag) start = state.v.c(start)
                if (!flag) end = state.v.c(end)
                if (state.u) {
                    val selection = state.s.b
                    val zeroRange = h3.k0_2.c
                    // state.s.b packs the current selection with start in the upper 32 bits and
                    // end in the lower. A request equal to it is not handled, so with a selection
                    // of 2 to 5, start 2 and end 5 return false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // For text of length 5, the range 0 to 5 passes, but 2 to 7 fails because
                        // 7 > 5; the failure resets state.w and returns false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= state.s.a.c.length) {
                            // A non-empty range with flag false calls state.w.h(true); an empty
                            // range, or any range with flag true, calls t(false) and q(None)
                            // instead.
                            if (!flag && start != end) {
                                state.w.h(true)
                            } else {
                                val manager = state.w
                                manager.t(false)
                                manager.q(n0.z_2.None)
                            }
                            val onValueChange = state.t.v
                            val text = state.s.a
                            val range = h3.c0_2.b(start, end)
                            // The callback from state.t.v receives a new m3.s_2 built from the
                            // unchanged text and the new range.
                            onValueChange.invoke(m3.s_2(text, range, null))
                        } else {
                            val manager = state.w
                            manager.t(false)
                            manager.q(n0.z_2.None)
                            handled = false
                        }
                    } else handled = false
                } else handled = false
                handled
            }
            11 -> {
                val lock = payload as wl.c_2
                // The field is set to null for this lock before lock.f(null) runs, so it is
                // already cleared when f is called.
                wl.c_2.h.set(lock, null)
                lock.f(null)
                Unit
            }
            12 -> {
                val lock = payload as wl.h_2
                lock.b()
                Unit
            }
            else -> {
                // Any caseIndex not matched above, including negative values, lands here.
                val manager = payload as y0.r0_2
                val baseModifier = first as w1.p_2
                val composer = second as i1.u_2
                composer.W(1980580247)
                val density = composer.j(x2.h1_2.h) as t3.c_2
                var cachedSize = composer.L()
                // sizeState is made once from i1.k_2.v(t3.l(0L)) and passed to both center and
                // update, so the two share one holder.
                if (cachedSize == empty) {
                    cachedSize = i1.k_2.v(t3.l(0L))
                    composer.h0(cachedSize)
                }
                val sizeState = cachedSize as i1.a1<*>
                val managerChanged = composer.h(manager)
                var cachedCenter = composer.L()
                // center is rebuilt only when h(manager) reports true, and update only when
                // f(density) does, so each depends on just one input.
                if (managerChanged || cachedCenter == empty) {
                    cachedCenter = b0.v_2(28, manager, sizeState)
                    composer.h0(cachedCenter)
                }
                val center = cachedCenter as Function0<Nothing>
                val densityChanged = composer.f(density)
                var cachedUpdate = composer.L()
                if (densityChanged || cachedUpdate == empty) {
                    cachedUpdate = y0.u0_2(density, sizeState, 0)
                    composer.h0(cachedUpdate)
                }
                val update = cachedUpdate as Function1<Any?, Nothing>
                val defaults = y0.f0_2.a
                // Combines baseModifier with the pair built by kh.l(center, update); this result
                // is what the branch returns after p(false).
                val result = w1.a_2.a(baseModifier, kh.l(center, update))
                composer.p(false)
                result
            }
        }
    }
}
