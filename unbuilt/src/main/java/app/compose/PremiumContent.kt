/*
 * Supplies many small pieces of screen content through one Function3 object whose constructor
 * index chooses which piece runs: buttons, labels, spacers, icon rows, empty-state panels, a
 * colour bar and one measure step. invoke casts its three arguments to the scope, composer and
 * changed-flags types that the chosen branch expects, then either builds content inline or hands
 * off to a private helper. Most branches check the changed flags through composer.O first and call
 * composer.R instead of emitting anything when that check returns false. Several branches build a
 * vector icon once and store it in a static field on another class, so later calls reuse it.
 * Layout branches open a node with composer.a0, fill in its policy, locals, hash and modifier,
 * emit children, and close it with composer.p(true).
 */
package app.compose

import androidx.datastore.preferences.protobuf.q1_2
import app.premium.PremiumComposables
import app.theme.AppTheme
import app.compose.coroutines.z_2
import bb.n_2
import d2.o0_2
import d2.y_2
import app.core2.i1_2
import app.core2.j1_2
import app.core2.j2_2
import app.core2.m6_2
import app.core2.x6_2
import app.core2.y6_2
import g0.b1
import g0.d1_2
import g0.f1_2
import g0.r_2
import g0.t_2
import he.t1_2
import i1.u_2
import j2.h0_2
import kitet.sure.bet.R
import u2.u0_2
import w1.m_2

/**
 * The index is fixed when the object is built and only selects a branch in invoke. Indices 0 to 28
 * have their own branches, and any other value, negative ones included, runs the else branch. A
 * caller must pass arguments of the types the chosen branch casts to; a mismatch throws
 * ClassCastException at the cast, before any content is emitted.
 */
class PremiumContent(val index: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Runs for index 15. It emits a g0.c_2.d element with f1_2.b(m_2.a, 8.0F) and does nothing
     * else. The guard passes two values to composer.O: the low bit of changed, and whether changed
     * masked with 0x11 differs from 16. For example, changed = 16 gives 0 and false, while changed
     * = 17 gives 1 and true. When O returns false, R is called and no element is emitted.
     */
    private fun spacerItem(item: i0.c_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            g0.c_2.d(composer, f1_2.b(m_2.a, 8.0F))
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 16. It shows the literal label "Got it!" with top and bottom spacing built by
     * g0.c_2.o(m_2.a, 0.0F, 8.0F, 1). The same text pattern appears in branch 3 for "Exit App", so
     * the two buttons match in layout and style.
     */
    private fun gotItButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            // The style is field m of the value that composer.j returns for y6_2.a. If that value
            // is not an x6_2, the cast throws.
            val textStyle = (composer.j(y6_2.a) as x6_2).m
            m6_2.b(
                "Got it!", g0.c_2.o(m_2.a, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, composer, 54, 0, 131068
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 17. Its body matches spacerItem and spacerItemThird exactly, so a size change
     * meant to apply to all of them has to be made in each copy.
     */
    private fun spacerItemSecond(item: i0.c_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            g0.c_2.d(composer, f1_2.b(m_2.a, 8.0F))
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 24. The label comes from the platform resource android.R.string.cancel rather
     * than from an app string. Every argument except the text and the composer is left at its
     * zero, false or null value.
     */
    private fun cancelTextButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            m6_2.b(
                com.bumptech.glide.c_2.H0(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 18. The explanatory text uses the app string how_premium_bible_works. The
     * call passes modifier f1_2.a, a font size, the value l3.k_2.g and s3.k_2(3), together with
     * style field f.
     */
    private fun premiumBibleItem(item: i0.c_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            val text = com.bumptech.glide.c_2.H0(R.string.how_premium_bible_works, composer)
            val textStyle = (composer.j(y6_2.a) as x6_2).f
            val color = l3.k_2.g
            // Size field q is also the heading size in premiumBenefitsCard, so changing it affects
            // both places.
            val fontSize = (composer.j(j1_2.a) as i1_2).q
            m6_2.b(
                text, f1_2.a, fontSize, 0L, color, 0L, s3.k_2(3), 0L, 0, false, 0, 0,
                textStyle, composer, 1572912, 0, 129976
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 20. It is the third identical 8-unit spacer, next to those for indices 15 and
     * 17.
     */
    private fun spacerItemThird(item: i0.c_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            g0.c_2.d(composer, f1_2.b(m_2.a, 8.0F))
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 21. Its label is the platform string android.R.string.ok, passed the same way
     * as in cancelTextButton.
     */
    private fun okTextButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            m6_2.b(
                com.bumptech.glide.c_2.H0(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 22. It shows the app string continue_with_change; branch 23 offers the
     * opposite choice.
     */
    private fun continueWithChangeButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            m6_2.b(
                com.bumptech.glide.c_2.H0(R.string.continue_with_change, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 23. It shows the app string cancel_change with all other text arguments left
     * at their defaults.
     */
    private fun cancelChangeButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            m6_2.b(
                com.bumptech.glide.c_2.H0(R.string.cancel_change, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 25. It builds a column with padding 20 and spacing 12 between children, then
     * emits a heading and five body lines. The steps between composer.a0 and composer.p(true) must
     * stay in this order: open the node, set its measure policy and local values, set its hash,
     * set its modifier, emit the children, and close it. The children emitted in between are the
     * ones that belong to this column.
     */
    private fun premiumBenefitsCard(column: t_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            val paddingModifier = g0.c_2.m(f1_2.a, 20.0F)
            val columnArrangement = g0.i_2.g(12.0F)
            // r_2.a turns the 12-unit spacing and the w1.c_2.n alignment into the measure policy
            // stored on the node below.
            val measurePolicy = r_2.a(columnArrangement, w1.c_2.n, composer, 6)
            // Long.hashCode folds the 64-bit composer.T into an int by XOR-ing its high and low
            // halves. For example, T = 0x100000002 gives 1 xor 2 = 3.
            val hashCode = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = w1.a_2.c(composer, paddingModifier)
            val factory = w2.g_2.b
            // Start the column's layout node, creating it while inserting and reusing it otherwise.
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            // The node is set up through five i1.k_2 calls with the w2.g_2 handles f, e, g, h and
            // d. The modifier is applied last, after the hash steps.
            i1.k_2.B(w2.g_2.f, composer, measurePolicy)
            i1.k_2.B(w2.g_2.e, composer, localMap)
            i1.k_2.t(composer, hashCode, w2.g_2.g)
            i1.k_2.x(composer, w2.g_2.h)
            i1.k_2.B(w2.g_2.d, composer, materialized)
            val textColor = (composer.j(y6_2.a) as x6_2).g
            val fontWeight = l3.k_2.g
            // The heading is the literal text "Premium Benefits". It uses size q from i1_2, the
            // value l3.k_2.g in the fifth slot and style field g.
            m6_2.b(
                "Premium Benefits", null, (composer.j(j1_2.a) as i1_2).q, 0L, fontWeight, 0L,
                null, 0L, 0, false, 0, 0, textColor, composer, 1572870, 0, 131002
            )
            // The five body lines come from pay_info_1 through pay_info_4 and then
            // pay_info_5_short. They appear in the order of these calls.
            PremiumComposables.BodyText(com.bumptech.glide.c_2.H0(R.string.pay_info_1, composer), composer, 0)
            PremiumComposables.BodyText(com.bumptech.glide.c_2.H0(R.string.pay_info_2, composer), composer, 0)
            PremiumComposables.BodyText(com.bumptech.glide.c_2.H0(R.string.pay_info_3, composer), composer, 0)
            PremiumComposables.BodyText(com.bumptech.glide.c_2.H0(R.string.pay_info_4, composer), composer, 0)
            PremiumComposables.BodyText(com.bumptech.glide.c_2.H0(R.string.pay_info_5_short, composer), composer, 0)
            // This ends the column opened by composer.a0 above, so it must stay paired with that
            // call.
            composer.p(true)
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 26. Its label is the app string plan_details with default text arguments.
     */
    private fun planDetailsButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            m6_2.b(
                com.bumptech.glide.c_2.H0(R.string.plan_details, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 27. It shows an icon, then f1_2.j(8.0F) as a spacer, then the retry label.
     * The icon named "Filled.Restore" is built only while rm.g_2.b is null and is then kept in
     * that field.
     */
    private fun retryButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            // The icon vector is built once and kept in its cache field.
            var icon = rm.g_2.b
            if (icon == null) {
                // The builder takes the name and four 24.0F sizes. The path object from n_2(3)
                // receives a fixed sequence of calls whose numbers are the icon's outline.
                val builder = j2.e_2("Filled.Restore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = h0_2.a
                val fill = o0_2(d2.t_2.b)
                val path = n_2(3)
                path.y(13.0F, 3.0F)
                path.p(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F)
                path.w(1.0F, 12.0F)
                path.x(3.89F, 3.89F)
                path.x(0.07F, 0.14F)
                path.w(9.0F, 12.0F)
                path.w(6.0F, 12.0F)
                path.p(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F)
                path.A(7.0F, 3.13F, 7.0F, 7.0F)
                path.A(-3.13F, 7.0F, -7.0F, 7.0F)
                path.p(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F)
                path.x(-1.42F, 1.42F)
                path.o(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F)
                path.p(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F)
                path.A(-4.03F, -9.0F, -9.0F, -9.0F)
                path.n()
                path.y(12.0F, 8.0F)
                path.D(5.0F)
                path.x(4.28F, 2.54F)
                path.x(0.72F, -1.21F)
                path.x(-3.5F, -2.08F)
                path.w(13.5F, 8.0F)
                path.w(12.0F, 8.0F)
                path.n()
                // The finished path, path.b, is attached to the builder with the fill
                // o0_2(d2.t_2.b). builder.b() then produces the icon value that is stored in the
                // cache.
                j2.e_2.a(builder, path.b, fill)
                icon = builder.b()
                rm.g_2.b = icon
            }
            // The icon is drawn with a null second argument and tint 0L, so this button sets no
            // color of its own.
            j2_2.b(icon, null, null, 0L, composer, 48, 12)
            g0.c_2.d(composer, f1_2.j(8.0F))
            m6_2.b(
                com.bumptech.glide.c_2.H0(R.string.retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }

    /**
     * Runs for index 28. It shows the icon from rd.b_2.v() at size 18 (f1_2.f), an 8-unit spacer
     * and the privacy_policy text with l3.k_2.f. The else branch is identical apart from the
     * string privacy_policy_paypal.
     */
    private fun privacyPolicyButton(scope: d1_2, composer: u_2, changed: Int) {
        if (composer.O(changed and 1, changed and 0x11 != 16)) {
            j2_2.b(rd.b_2.v(), null, f1_2.f(m_2.a, 18.0F), 0L, composer, 432, 8)
            g0.c_2.d(composer, f1_2.j(8.0F))
            val text = com.bumptech.glide.c_2.H0(R.string.privacy_policy, composer)
            val textStyle = (composer.j(y6_2.a) as x6_2).m
            m6_2.b(
                text, null, 0L, 0L, l3.k_2.f, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                1572864, 0, 131006
            )
        } else {
            composer.R()
        }
    }

    /**
     * Only branch 1 returns something other than Unit: the result of measureScope.y. Every other
     * branch, and every helper it calls, returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val index = index
        // m_2.a is the base modifier that the inline branches build on. The helpers use m_2.a
        // directly.
        val scopeMod = m_2.a
        when (index) {
            0 -> {
                val scope = p1 as ColorItem
                val composer = p2 as u_2
                var changed = p3 as Int
                // When bits 1 and 2 are both clear, the branch fills them from composer.f(scope):
                // 4 when f returns true and 2 otherwise. For example, changed = 0 becomes 4 or 2.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // Here the mask is 0x13 and the reference value is 18. Changed = 18 gives 18 &
                // 0x13 = 18, which passes false; changed = 4 gives 0, which passes true.
                if (composer.O(changed and 1, changed and 0x13 != 18)) {
                    // Draws a single g0.m_2.a element. Its modifier gets vertical padding
                    // Dimens.verticalPadding, then .f(f1_2.a), then f1_2.b with Dimens.barHeight.
                    // Finally b0.u_2.e applies scope.color with y_2.b, so the colour comes from
                    // the ColorItem passed in.
                    g0.m_2.a(
                        b0.u_2.e(
                            f1_2.b(g0.c_2.o(scopeMod, 0.0F, Dimens.verticalPadding, 1).f(f1_2.a), Dimens.barHeight),
                            scope.color,
                            y_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // Measures the single child and lays it out at its own size.
                val measureScope = p1 as u0_2
                // The one child is measured with the constraints in field a of the t3.a_2 passed
                // as p3. The resulting placeable's b and c become the width and height reported to
                // measureScope.y.
                val placeable = (p2 as u2.r0_2).C((p3 as t3.a_2).a)
                val width = placeable.b
                val height = placeable.c
                val arrangement = z_2(16)
                // e1.m_2(placeable, 0) is passed as the last argument to y, together with pk.u_2.b
                // and z_2(16).
                val placementBlock = e1.m_2(placeable, 0)
                return measureScope.y(width, height, pk.u_2.b, arrangement, placementBlock)
            }
            2 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                // Index 2 shows the literal "Close" with every other text argument at its default.
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    m6_2.b("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                // Index 3 matches gotItButton apart from the literal "Exit App".
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    val textStyle = (composer.j(y6_2.a) as x6_2).m
                    m6_2.b(
                        "Exit App", g0.c_2.o(scopeMod, 0.0F, 8.0F, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 54, 0, 131068
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                // Index 4 shows "Cancel" with size s from i1_2 and style field m. This differs
                // from cancelTextButton, which uses the platform string and no style.
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    val textStyle = (composer.j(y6_2.a) as x6_2).m
                    m6_2.b(
                        "Cancel", null, (composer.j(j1_2.a) as i1_2).s, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, textStyle, composer, 6, 0, 131066
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Index 5 builds the "Filled.Notifications" icon only while t1_2.a is null and
                    // stores it there. It then draws the icon at size 20 before the label.
                    var icon = t1_2.a
                    if (icon == null) {
                        val builder = j2.e_2("Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = h0_2.a
                        val fill = o0_2(d2.t_2.b)
                        val path = n_2(3)
                        path.y(12.0F, 22.0F)
                        path.p(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                        path.v(-4.0F)
                        path.p(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F)
                        path.n()
                        path.y(18.0F, 16.0F)
                        path.D(-5.0F)
                        path.p(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F)
                        path.w(13.5F, 4.0F)
                        path.p(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F)
                        path.A(-1.5F, 0.67F, -1.5F, 1.5F)
                        path.D(0.68F)
                        path.o(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F)
                        path.D(5.0F)
                        path.x(-2.0F, 2.0F)
                        path.D(1.0F)
                        path.v(16.0F)
                        path.D(-1.0F)
                        path.x(-2.0F, -2.0F)
                        path.n()
                        j2.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        t1_2.a = icon
                    }
                    j2_2.b(icon, null, f1_2.f(scopeMod, 20.0F), 0L, composer, 432, 8)
                    // The same 8.0F value sets both the spacer width after the icon and the top
                    // and bottom spacing of the text. Changing this variable changes both.
                    val spacing = 8.0F
                    g0.c_2.d(composer, f1_2.j(spacing))
                    val textStyle = (composer.j(y6_2.a) as x6_2).m
                    val fontWeight = l3.k_2.g
                    // The label "Enable Notifications" passes l3.k_2.g in the fifth slot with
                    // style field m.
                    m6_2.b(
                        "Enable Notifications", g0.c_2.o(scopeMod, 0.0F, spacing, 1), 0L, 0L, fontWeight, 0L, null, 0L, 0, false,
                        0, 0, textStyle, composer, 1572918, 0, 131004
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Index 6 shows "Maybe Later" with size s and style field n. It is the only
                    // text here that reads field n.
                    val textStyle = (composer.j(y6_2.a) as x6_2).n
                    m6_2.b(
                        "Maybe Later", null, (composer.j(j1_2.a) as i1_2).s, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 6, 0, 131066
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                // Index 7 has no composer.O guard, so its content is emitted on every call.
                val scope = p1 as y.z_2
                val composer = p2 as u_2
                (p3 as Int).javaClass
                val alignment = w1.c_2.l
                // b1.a receives g0.i_2.a and alignment w1.c_2.l. The node is opened and filled in
                // the same order as in premiumBenefitsCard.
                val measurePolicy = b1.a(g0.i_2.a, alignment, composer, 48)
                val hashCode = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = w1.a_2.c(composer, scopeMod)
                val factory = w2.g_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, localMap)
                i1.k_2.t(composer, hashCode, w2.g_2.g)
                i1.k_2.x(composer, w2.g_2.h)
                i1.k_2.B(w2.g_2.d, composer, materialized)
                // The "Filled.Newspaper" icon is built only while q1_2.b is null and is then
                // stored in that field.
                var icon = q1_2.b
                if (icon == null) {
                    val builder = j2.e_2("Filled.Newspaper", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = h0_2.a
                    val fill = o0_2(d2.t_2.b)
                    val path = n_2(3)
                    path.y(22.0F, 3.0F)
                    path.x(-1.67F, 1.67F)
                    path.w(18.67F, 3.0F)
                    path.w(17.0F, 4.67F)
                    path.w(15.33F, 3.0F)
                    path.x(-1.66F, 1.67F)
                    path.w(12.0F, 3.0F)
                    path.x(-1.67F, 1.67F)
                    path.w(8.67F, 3.0F)
                    path.w(7.0F, 4.67F)
                    path.w(5.33F, 3.0F)
                    path.w(3.67F, 4.67F)
                    path.w(2.0F, 3.0F)
                    path.D(16.0F)
                    path.p(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    path.x(16.0F, 0.0F)
                    path.p(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    path.C(3.0F)
                    path.n()
                    path.y(11.0F, 19.0F)
                    path.u(4.0F)
                    path.D(-6.0F)
                    path.v(7.0F)
                    path.C(19.0F)
                    path.n()
                    path.y(20.0F, 19.0F)
                    path.v(-7.0F)
                    path.D(-2.0F)
                    path.v(7.0F)
                    path.C(19.0F)
                    path.n()
                    path.y(20.0F, 15.0F)
                    path.v(-7.0F)
                    path.D(-2.0F)
                    path.v(7.0F)
                    path.C(15.0F)
                    path.n()
                    path.y(20.0F, 11.0F)
                    path.u(4.0F)
                    path.C(8.0F)
                    path.v(16.0F)
                    path.C(11.0F)
                    path.n()
                    j2.e_2.a(builder, path.b, fill)
                    icon = builder.b()
                    q1_2.b = icon
                }
                // This is the only icon here drawn with an explicit tint: AppTheme.primary, at
                // size 32. A 12-unit spacer follows it.
                val tint = AppTheme.primary
                j2_2.b(icon, null, f1_2.f(scopeMod, 32.0F), tint, composer, 3504, 0)
                g0.c_2.d(composer, f1_2.j(12.0F))
                val textColor = (composer.j(y6_2.a) as x6_2).c
                val fontWeight = l3.k_2.h
                // "Transfer Wire" is drawn with d2.t_2.c in the third slot, l3.k_2.h in the fifth
                // and style field c.
                m6_2.b(
                    "Transfer Wire", null, d2.t_2.c, 0L, fontWeight, 0L, null, 0L, 0,
                    false, 0, 0, textColor, composer, 1573254, 0, 131002
                )
                // This closes the node opened at composer.a0 in this branch.
                composer.p(true)
                return Unit
            }
            8 -> {
                // Index 8 is also unguarded. It emits one line whose color slot holds
                // d2.t_2.b(0.7F, d2.t_2.c).
                val scope = p1 as y.z_2
                val composer = p2 as u_2
                (p3 as Int).javaClass
                val textStyle = (composer.j(y6_2.a) as x6_2).k
                m6_2.b(
                    "Breaking news \u2022 Rumors \u2022 Insider scoops", null, d2.t_2.b(0.7F, d2.t_2.c), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 390, 0, 131066
                )
                return Unit
            }
            9 -> {
                val scope = p1 as t_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Index 9 builds a column with padding 32, arrangement g0.i_2.c and alignment
                    // w1.c_2.o. It holds a symbol text, a 16-unit spacer, a heading, an 8-unit
                    // spacer and a hint line.
                    val paddingModifier = g0.c_2.m(f1_2.a, 32.0F)
                    val alignment = w1.c_2.o
                    val columnArrangement = g0.i_2.c
                    val measurePolicy = r_2.a(columnArrangement, alignment, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = w1.a_2.c(composer, paddingModifier)
                    val factory = w2.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                    i1.k_2.B(w2.g_2.e, composer, localMap)
                    i1.k_2.t(composer, hashCode, w2.g_2.g)
                    i1.k_2.x(composer, w2.g_2.h)
                    i1.k_2.B(w2.g_2.d, composer, materialized)
                    val typographyLocal = y6_2.a
                    // The leading escaped string is drawn with style field a and no other
                    // settings.
                    m6_2.b(
                        "\ud83d\udcf0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as x6_2).a, composer, 6, 0, 131070
                    )
                    g0.c_2.d(composer, f1_2.b(scopeMod, 16.0F))
                    val textStyle = (composer.j(typographyLocal) as x6_2).g
                    m6_2.b(
                        "No News Today", null, 0L, 0L, l3.k_2.g, 0L, null, 0L, 0, false, 0, 0, textStyle,
                        composer, 1572870, 0, 131006
                    )
                    g0.c_2.d(composer, f1_2.b(scopeMod, 8.0F))
                    val bodyStyle = (composer.j(typographyLocal) as x6_2).k
                    // The hint passes s3.k_2(3) in its seventh slot, the same value
                    // premiumBibleItem uses.
                    m6_2.b(
                        "Check back later for the latest transfer rumors and gossip", null,
                        (composer.j(j1_2.a) as i1_2).s, 0L, null, 0L, s3.k_2(3), 0L, 0, false, 0, 0,
                        bodyStyle, composer, 6, 0, 130042
                    )
                    // This ends the column started in this branch. Without it, the elements that
                    // follow would be added inside the column.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Index 10 keeps its "Filled.FavoriteBorder" icon in
                    // android.support.v4.media.session.a_2.b. The field is filled on the first
                    // call that finds it null.
                    var icon = android.support.v4.media.session.a_2.b
                    if (icon == null) {
                        val builder = j2.e_2("Filled.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = h0_2.a
                        val fill = o0_2(d2.t_2.b)
                        val path = n_2(3)
                        path.y(16.5F, 3.0F)
                        path.p(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F)
                        path.o(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F)
                        path.o(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F)
                        path.p(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F)
                        path.w(12.0F, 21.35F)
                        path.x(1.45F, -1.32F)
                        path.o(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F)
                        path.o(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F)
                        path.n()
                        path.y(12.1F, 18.55F)
                        path.x(-0.1F, 0.1F)
                        path.x(-0.1F, -0.1F)
                        path.o(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F)
                        path.o(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F)
                        path.p(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F)
                        path.v(1.87F)
                        path.o(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F)
                        path.p(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F)
                        path.p(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F)
                        path.n()
                        j2.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        android.support.v4.media.session.a_2.b = icon
                    }
                    // As in indices 11 and 12, the icon is drawn at size 18, followed by an 8-unit
                    // spacer and then the label.
                    j2_2.b(icon, null, f1_2.f(scopeMod, 18.0F), 0L, composer, 432, 8)
                    g0.c_2.d(composer, f1_2.j(8.0F))
                    m6_2.b(
                        "Donate", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Indices 11 and 12 both store their icons on k.a_2: "Filled.AlternateEmail"
                    // in field a and "Filled.OpenInNew" in field b. Swapping the two fields would
                    // make each branch show the other's icon.
                    var icon = k.a_2.a
                    if (icon == null) {
                        val builder = j2.e_2("Filled.AlternateEmail", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = h0_2.a
                        val fill = o0_2(d2.t_2.b)
                        val path = n_2(3)
                        path.y(12.0F, 2.0F)
                        path.o(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                        path.A(4.48F, 10.0F, 10.0F, 10.0F)
                        path.v(5.0F)
                        path.D(-2.0F)
                        path.v(-5.0F)
                        path.p(-4.34F, 0.0F, -8.0F, -3.66F, -8.0F, -8.0F)
                        path.A(3.66F, -8.0F, 8.0F, -8.0F)
                        path.A(8.0F, 3.66F, 8.0F, 8.0F)
                        path.D(1.43F)
                        path.p(0.0F, 0.79F, -0.71F, 1.57F, -1.5F, 1.57F)
                        path.A(-1.5F, -0.78F, -1.5F, -1.57F)
                        path.w(17.0F, 12.0F)
                        path.p(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F)
                        path.A(-5.0F, 2.24F, -5.0F, 5.0F)
                        path.A(2.24F, 5.0F, 5.0F, 5.0F)
                        path.p(1.38F, 0.0F, 2.64F, -0.56F, 3.54F, -1.47F)
                        path.p(0.65F, 0.89F, 1.77F, 1.47F, 2.96F, 1.47F)
                        path.p(1.97F, 0.0F, 3.5F, -1.6F, 3.5F, -3.57F)
                        path.w(22.0F, 12.0F)
                        path.p(0.0F, -5.52F, -4.48F, -10.0F, -10.0F, -10.0F)
                        path.n()
                        path.y(12.0F, 15.0F)
                        path.p(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F)
                        path.A(1.34F, -3.0F, 3.0F, -3.0F)
                        path.A(3.0F, 1.34F, 3.0F, 3.0F)
                        path.A(-1.34F, 3.0F, -3.0F, 3.0F)
                        path.n()
                        j2.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        k.a_2.a = icon
                    }
                    j2_2.b(icon, null, f1_2.f(scopeMod, 18.0F), 0L, composer, 432, 8)
                    g0.c_2.d(composer, f1_2.j(8.0F))
                    m6_2.b(
                        "Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    // Reads the k.a_2.b cache. Index 11 uses field a of the same class.
                    var icon = k.a_2.b
                    if (icon == null) {
                        val builder = j2.e_2("Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = h0_2.a
                        val fill = o0_2(d2.t_2.b)
                        val path = n_2(3)
                        path.y(19.0F, 19.0F)
                        path.u(5.0F)
                        path.C(5.0F)
                        path.v(7.0F)
                        path.C(3.0F)
                        path.u(5.0F)
                        path.p(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                        path.D(14.0F)
                        path.p(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F)
                        path.v(14.0F)
                        path.p(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                        path.D(-7.0F)
                        path.v(-2.0F)
                        path.D(7.0F)
                        path.n()
                        path.y(14.0F, 3.0F)
                        path.D(2.0F)
                        path.v(3.59F)
                        path.x(-9.83F, 9.83F)
                        path.x(1.41F, 1.41F)
                        path.w(19.0F, 6.41F)
                        path.C(10.0F)
                        path.v(2.0F)
                        path.C(3.0F)
                        path.v(-7.0F)
                        path.n()
                        j2.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        k.a_2.b = icon
                    }
                    j2_2.b(icon, null, f1_2.f(scopeMod, 18.0F), 0L, composer, 432, 8)
                    g0.c_2.d(composer, f1_2.j(8.0F))
                    m6_2.b(
                        "More Apps", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            13 -> {
                // Index 13 emits the same 8-unit spacer as spacerItem, built from scopeMod, which
                // holds the same m_2.a.
                val scope = p1 as i0.c_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    g0.c_2.d(composer, f1_2.b(scopeMod, 8.0F))
                } else {
                    composer.R()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as i0.c_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    // Index 14 opens two nested nodes. The outer one uses the policy from
                    // g0.m_2.d(w1.c_2.f, false) with padding 32. The inner one is a column with
                    // arrangement c and alignment o that holds the no-matches content.
                    val paddingModifier = g0.c_2.m(f1_2.a, 32.0F)
                    val boxPolicy = g0.m_2.d(w1.c_2.f, false)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = w1.a_2.c(composer, paddingModifier)
                    val factory = w2.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    // The setter handles are kept in locals so the inner node can reuse them in
                    // the same order as the outer node.
                    val setMeasurePolicy = w2.g_2.f
                    i1.k_2.B(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = w2.g_2.e
                    i1.k_2.B(setLocalMap, composer, localMap)
                    val setKeyHash = w2.g_2.g
                    i1.k_2.t(composer, hashCode, setKeyHash)
                    val applyKeyHash = w2.g_2.h
                    i1.k_2.x(composer, applyKeyHash)
                    val setModifier = w2.g_2.d
                    i1.k_2.B(setModifier, composer, materialized)
                    // Inner column node inside the box.
                    val alignment = w1.c_2.o
                    val columnPolicy = r_2.a(g0.i_2.c, alignment, composer, 48)
                    val innerHashCode = java.lang.Long.hashCode(composer.T)
                    val innerLocalMap = composer.l()
                    val innerMaterialized = w1.a_2.c(composer, scopeMod)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, columnPolicy)
                    i1.k_2.B(setLocalMap, composer, innerLocalMap)
                    // For the inner node, p8.a_2.n is given the inner hash and both key setters,
                    // in place of the separate t and x calls used for the outer node.
                    p8.a_2.n(innerHashCode, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, innerMaterialized)
                    val typographyLocal = y6_2.a
                    m6_2.b(
                        "\ud83d\udd0d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typographyLocal) as x6_2).b, composer, 6, 0, 131070
                    )
                    g0.c_2.d(composer, f1_2.b(scopeMod, 8.0F))
                    // The heading "No matches found" uses style field h. The hint below it uses
                    // field k and size s.
                    val emptyStyle = (composer.j(typographyLocal) as x6_2).h
                    m6_2.b(
                        "No matches found", null, 0L, 0L, l3.k_2.g, 0L, null, 0L, 0, false, 0, 0, emptyStyle,
                        composer, 1572870, 0, 131006
                    )
                    val hintStyle = (composer.j(typographyLocal) as x6_2).k
                    m6_2.b(
                        "Try a different search term", null, (composer.j(j1_2.a) as i1_2).s, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066
                    )
                    // The first call closes the inner column and the second closes the outer node.
                    // Both are needed because two nodes were opened.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Indices 15 to 28, apart from 19, pass straight to private helpers. Each cast happens
            // here before the helper runs.
            15 -> return spacerItem(p1 as i0.c_2, p2 as u_2, p3 as Int)
            16 -> return gotItButton(p1 as d1_2, p2 as u_2, p3 as Int)
            17 -> return spacerItemSecond(p1 as i0.c_2, p2 as u_2, p3 as Int)
            18 -> return premiumBibleItem(p1 as i0.c_2, p2 as u_2, p3 as Int)
            19 -> {
                val scope = p1 as i0.c_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16)) {
                    // Index 19 hands the composer to PremiumComposables.PremiumCard with 0 as its
                    // first argument. It adds nothing of its own.
                    PremiumComposables.PremiumCard(0, composer)
                } else {
                    composer.R()
                }
                return Unit
            }
            20 -> return spacerItemThird(p1 as i0.c_2, p2 as u_2, p3 as Int)
            21 -> return okTextButton(p1 as d1_2, p2 as u_2, p3 as Int)
            22 -> return continueWithChangeButton(p1 as d1_2, p2 as u_2, p3 as Int)
            23 -> return cancelChangeButton(p1 as d1_2, p2 as u_2, p3 as Int)
            24 -> return cancelTextButton(p1 as d1_2, p2 as u_2, p3 as Int)
            25 -> return premiumBenefitsCard(p1 as t_2, p2 as u_2, p3 as Int)
            26 -> return planDetailsButton(p1 as d1_2, p2 as u_2, p3 as Int)
            27 -> return retryButton(p1 as d1_2, p2 as u_2, p3 as Int)
            28 -> return privacyPolicyButton(p1 as d1_2, p2 as u_2, p3 as Int)
            else -> {
                val scope = p1 as d1_2
                val composer = p2 as u_2
                var changed = p3 as Int
                if (composer.O(changed and 1, changed and 0x11 != 16 || false)) {
                    j2_2.b(rd.b_2.v(), null, f1_2.f(scopeMod, 18.0F), 0L, composer, 432, 8)
                    g0.c_2.d(composer, f1_2.j(8.0F))
                    val text = com.bumptech.glide.c_2.H0(R.string.privacy_policy_paypal, composer)
                    val textStyle = (composer.j(y6_2.a) as x6_2).m
                    m6_2.b(
                        text, null, 0L, 0L, l3.k_2.f, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                        1572864, 0, 131006
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
