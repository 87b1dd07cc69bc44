/*
 * Implements one three-argument callable with two behaviours, chosen by which constructor built
 * it. With kind 0 it uses the composer passed as p2 to emit a padded column. The column holds a
 * title, a body text, a two-button row and a full-width button; the left and bottom buttons wrap
 * contentFactory in ButtonClickLambda, and the right button calls onAction directly. With kind 1
 * it stores values on the composer in a fixed order, starts an effect built from them, and returns
 * what contentFactory makes from the last stored value. Neither branch reads p1.
 */
package app.premium

import app.core2.i1_2
import app.core2.j1_2
import app.core2.m6_2
import app.core2.v3_2
import app.core2.x6_2
import app.core2.y6_2
import g0.b1
import g0.c1
import g0.d1_2
import g0.f1_2
import i1.o1_2
import i1.x2_2
import i1.y2
import z.u1_2

// Kind 0 renders the "How it works" card; kind 1 animates the value read from onAction
// and hands the animated value to contentFactory.
class HowItWorksLambda : bl.f_2 {
    /**
     * Set once by the constructor; invoke runs the second branch for every value other than 0.
     */
    val kind: Int
    val onAction: bl.a_2
    val contentFactory: bl.c_2

    /**
     * Both constructors take the same two types, so only the argument order decides which branch
     * invoke runs.
     */
    constructor(onAction: bl.a_2, contentFactory: bl.c_2) {
        kind = 1
        this.onAction = onAction
        this.contentFactory = contentFactory
    }

    constructor(contentFactory: bl.c_2, onAction: bl.a_2) {
        kind = 0
        this.contentFactory = contentFactory
        this.onAction = onAction
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as i1.u_2
                val changed = p3 as Int
                // Passes the low bit of changed and a check on the 0x11 mask to composer.O; when
                // it returns false the card is skipped and composer.R runs instead. For example,
                // changed = 16 gives (16 and 0x11) == 16, so the second argument is false.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = w1.m_2.a
                    val paddedModifier = g0.c_2.m(modifier, 20f)
                    val columnMeasurePolicy = g0.r_2.a(g0.i_2.c, w1.c_2.n, composer, 0)
                    // composer.T is a Long, so Long.hashCode folds it to an Int before it reaches
                    // the setKeyHash step.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: o1_2 = composer.l()
                    val columnModifier = w1.a_2.c(composer, paddedModifier)
                    val nodeFactory = w2.g_2.b
                    // This composer.a0 is matched by the final composer.p(true) of the branch. The
                    // S flag picks between composer.k with nodeFactory and composer.k0.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = w2.g_2.f
                    // The column and the row apply their setters in the same order: measure
                    // policy, local map, key hash with applyKeyHash, then modifier.
                    i1.k_2.B(setMeasurePolicy, composer, columnMeasurePolicy)
                    val setLocalMap = w2.g_2.e
                    i1.k_2.B(setLocalMap, composer, localMap)
                    val setKeyHash = w2.g_2.g
                    i1.k_2.t(composer, compositeKeyHash, setKeyHash)
                    val applyKeyHash = w2.g_2.h
                    i1.k_2.x(composer, applyKeyHash)
                    val setModifier = w2.g_2.d
                    i1.k_2.B(setModifier, composer, columnModifier)
                    val typographyLocal: y2 = y6_2.a
                    val titleStyle = (composer.j(typographyLocal) as x6_2).h
                    m6_2.b(
                        "📊 How it works",
                        null,
                        0L,
                        0L,
                        l3.k_2.g,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        1572870,
                        0,
                        131006
                    )
                    // spacing is reused for the gap after the title, for the row's arrangement,
                    // and as the m0.e_2.a argument of every button, so one change moves all of
                    // them.
                    val spacing = 12f
                    g0.c_2.d(composer, f1_2.b(modifier, spacing))
                    val bodyStyle = (composer.j(typographyLocal) as x6_2).k
                    m6_2.b(
                        "Get expert predictions, live scores, and transfer news all in one place. Our team analyzes matches daily to bring you the best insights.",
                        null,
                        (composer.j(j1_2.a) as i1_2).s,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                    g0.c_2.d(composer, f1_2.b(modifier, 16f))
                    val fillMaxWidth = f1_2.a
                    // The row opens a second node inside the column and is closed by the first
                    // composer.p(true). That close comes before the 8f spacer, so the bottom
                    // button sits under the row rather than in it.
                    val rowMeasurePolicy: c1 = b1.a(g0.i_2.g(spacing), w1.c_2.k, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap: o1_2 = composer.l()
                    val rowModifier = w1.a_2.c(composer, fillMaxWidth)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.k_2.B(setMeasurePolicy, composer, rowMeasurePolicy)
                    i1.k_2.B(setLocalMap, composer, rowLocalMap)
                    // rowKeyHash, setKeyHash and applyKeyHash go through a single p8.a_2.n call
                    // here, where the column used separate t and x calls.
                    p8.a_2.n(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i1.k_2.B(setModifier, composer, rowModifier)
                    val onNavigate = contentFactory
                    // The left click handler is rebuilt only when composer.f reports onNavigate
                    // changed or composer.L returns the i1.p_2.a sentinel. Otherwise the instance
                    // from composer.L is reused; any new one is handed to composer.h0.
                    val navigateChanged = composer.f(onNavigate)
                    var leftClick = composer.L()
                    val empty = i1.p_2.a
                    if (navigateChanged || leftClick === empty) {
                        leftClick = ButtonClickLambda(onNavigate, 0)
                        composer.h0(leftClick)
                    }
                    val rowScope = d1_2.a
                    // The left and right buttons both take a modifier from d1_2.a on the row scope
                    // and share the row. Only the left one routes its click through
                    // contentFactory.
                    e1.n_2.d(
                        leftClick as bl.a_2,
                        d1_2.a(rowScope, modifier),
                        false,
                        m0.e_2.a(spacing),
                        null,
                        null,
                        null,
                        null,
                        HowItWorksButtons.leftButtonContent,
                        composer,
                        805306368,
                        500
                    )
                    val weightedModifier = d1_2.a(rowScope, modifier)
                    val shape = m0.e_2.a(spacing)
                    val rightContent = HowItWorksButtons.rightButtonContent
                    // The right button gets onAction as it is, with no wrapper and no stored
                    // instance.
                    e1.n_2.d(onAction, weightedModifier, false, shape, null, null, null, null, rightContent, composer, 805306368, 500)
                    composer.p(true)
                    g0.c_2.d(composer, f1_2.b(modifier, 8f))
                    // The bottom button checks onNavigate again for its own stored handler; tag 1
                    // sets it apart from the left button's tag 0.
                    val navigateChangedAgain = composer.f(onNavigate)
                    var bottomClick = composer.L()
                    if (navigateChangedAgain || bottomClick === empty) {
                        bottomClick = ButtonClickLambda(onNavigate, 1)
                        composer.h0(bottomClick)
                    }
                    e1.n_2.d(
                        bottomClick as bl.a_2,
                        fillMaxWidth,
                        false,
                        m0.e_2.a(spacing),
                        null,
                        null,
                        null,
                        null,
                        HowItWorksButtons.bottomButtonContent,
                        composer,
                        805306416,
                        500
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                // The drawn path and the skipped path both return ok.a0_2.a.
                return ok.a0_2.a
            }
            else -> {
                val composer = p2 as i1.u_2
                // composer.W(759876635) is matched by composer.p(false) just before the return.
                // The composer.L reads and composer.h0 writes between them must keep their order.
                composer.W(759876635)
                var targetState = composer.L()
                val empty = i1.p_2.a
                if (targetState === empty) {
                    // Only on the first pass is onAction handed to i1.k_2.p and the result stored;
                    // later passes reuse the stored object as x2_2.
                    targetState = i1.k_2.p(onAction)
                    composer.h0(targetState)
                }
                val target = targetState as x2_2
                var animatable = composer.L()
                if (animatable === empty) {
                    // The animatable starts from the a field of the c2.a_2 that target holds at
                    // that moment, with y0.f0_2.c as its threshold. It is created only when
                    // composer.L yields the sentinel.
                    val initialValue = (target.value as c2.a_2).a
                    val converter: u1_2 = y0.f0_2.b
                    val threshold = y0.f0_2.c
                    animatable = z.c_2(c2.a_2(initialValue), converter, c2.a_2(threshold), 8)
                    composer.h0(animatable)
                }
                val positionAnimatable = animatable as z.c_2
                val animatableChanged = composer.h(positionAnimatable)
                var effect = composer.L()
                // The t5.a_2 effect ties target to positionAnimatable and is rebuilt only when
                // composer.h reports a different animatable. It is then passed to i1.k_2.e
                // together with ok.a0_2.a.
                if (animatableChanged || effect === empty) {
                    effect = t5.a_2(target, positionAnimatable, null, 3)
                    composer.h0(effect)
                }
                i1.k_2.e(effect as bl.e_2, composer, ok.a0_2.a)
                val animatedState = positionAnimatable.c
                val stateChanged = composer.f(animatedState)
                var currentValue = composer.L()
                // currentValue is a v3_2 over animatedState and is rebuilt when composer.f flags
                // that state. contentFactory receives it as bl.a_2 and must return a w1.p_2, or
                // the cast throws.
                if (stateChanged || currentValue === empty) {
                    currentValue = v3_2(animatedState, 3)
                    composer.h0(currentValue)
                }
                val result = contentFactory.invoke(currentValue as bl.a_2) as w1.p_2
                composer.p(false)
                return result
            }
        }
    }
}
