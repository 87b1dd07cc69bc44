/*
 * Draws parts of the premium screen chosen by caseIndex: cases 0 and 1 show the title and message
 * strings, case 2 places a nested instance with caseIndex 3 inside AppTheme, and any value from 3
 * up builds the whole screen. That last branch follows one pattern for each object it keeps: take
 * the value L returns, compare it with the p_2.a sentinel, and build a new one and pass it to h0
 * only when it is the sentinel or an input check reports a change. It turns AdsManager.statusFlow
 * into state, sets up a result launcher and a launch effect, and gives the shared state holders to
 * PremiumScreenContent.
 */
@file:Suppress("UNCHECKED_CAST")

package app.update

import ads.AdsManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyrelix.suretips.MainActivity
import app.fling.a3_2
import app.fling.n2_2
import app.core2.i1_2
import app.core2.m6_2
import app.core2.t5_2
import effects.PremiumLaunchEffect
import g0.f1_2
import i.b_2
import i1.a1
import i1.k_2
import i1.p_2
import i1.s2
import i1.u_2
import i1.v0_2
import kitet.sure.bet.R
import premium.PremiumScreenContent
import q1.i_2
import app.theme.AppTheme

class PremiumScreenLambda(
    val activity: MainActivity,
    val caseIndex: Int
) :
    Function2<u_2, Int, Unit> {
    override fun invoke(p1: u_2, changed: Int): Unit {
        when (caseIndex) {
            0 -> {
                // Changed 2 passes false as the second argument, while 0, 1 or 3 pass true;
                // whenever O returns false, R is called and no text is drawn.
                if (p1.O(changed and 1, changed and 3 != 2)) {
                    // Title
                    m6_2.b(
                        activity.getString(R.string.premium_title),
                        null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p1,
                        0,
                        0,
                        262142
                    )
                } else {
                    p1.R()
                }
            }

            1 -> {
                if (p1.O(changed and 1, changed and 3 != 2)) {
                    m6_2.b(
                        activity.getString(R.string.go_premium_message),
                        null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p1,
                        0,
                        0,
                        262142
                    )
                } else {
                    p1.R()
                }
            }

            2 -> {
                if (p1.O(changed and 1, changed and 3 != 2)) {
                    // Case 2 reaches the full screen by wrapping this class again with caseIndex 3
                    // through i_2.c, so the case 3 content is drawn inside AppTheme.
                    AppTheme.wrap(
                        false,
                        i_2.c(
                            2057854099,
                            PremiumScreenLambda(activity, 3),
                            p1
                        ),
                        p1,
                        48
                    )
                } else {
                    p1.R()
                }
            }

            else -> {
                if (p1.O(changed and 1, changed and 3 != 2)) {
                    // Collects the ads status flow as lifecycle-aware state
                    val keys = arrayOfNulls<Any>(4)
                    val statusFlow = AdsManager.statusFlow
                    // The value from p1.j is cast to LifecycleOwner, so any other type here throws
                    // ClassCastException.
                    val owner = p1.j(t5.e_2.a) as LifecycleOwner
                    val minActiveState = Lifecycle.State.STARTED
                    val source = statusFlow.b
                    keys[0] = statusFlow
                    // initialValue is read on every run but is only used while the state slot is
                    // still the sentinel, so a stored state keeps its value across runs.
                    val initialValue = source.value
                    val lifecycle = owner.lifecycle
                    keys[1] = lifecycle
                    keys[2] = minActiveState
                    val coroutineContext = sk.i_2.b
                    keys[3] = coroutineContext
                    // Using or rather than || makes every check run each time, even after an
                    // earlier one returned true; the producer is rebuilt if any returns true or
                    // none is stored yet.
                    val producerChanged =
                        p1.h(lifecycle) or p1.d(3) or p1.h(coroutineContext) or p1.h(statusFlow)
                    var producerSlot = p1.L()
                    val empty = p_2.a
                    if (producerChanged || producerSlot === empty) {
                        val block = a3_2(lifecycle, minActiveState, coroutineContext, statusFlow, null, 6)
                        p1.h0(block)
                        producerSlot = block
                    }
                    val producer = producerSlot as Function2<Any?, Any?, Any?>
                    var stateSlot = p1.L()
                    if (stateSlot === empty) {
                        // The state holder is created once, seeded with the flow's value at that
                        // moment.
                        stateSlot = k_2.v(initialValue)
                        p1.h0(stateSlot)
                    }
                    val adsState = stateSlot as a1<Any?>
                    val producerKeys = keys.copyOf(4)
                    // Checking the producer object means a newly built producer also leads to a
                    // new s2 effect holding it and adsState.
                    val effectChanged = p1.h(producer)
                    var effectSlot = p1.L()
                    if (effectChanged || effectSlot === empty) {
                        effectSlot = s2(producer, adsState, null, 2)
                        p1.h0(effectSlot)
                    }
                    val effect = effectSlot as Function2<Any?, Any?, Any?>
                    val parentContext = p1.R
                    val effectKeys = producerKeys.copyOf()
                    var keysChanged = false
                    // keysChanged becomes true if p1.f reports true for any of the four keys; with
                    // no change and a stored value, v0_2 is not created again.
                    for (key in effectKeys) {
                        keysChanged = keysChanged or p1.f(key)
                    }
                    val launchedSlot = p1.L()
                    if (keysChanged || launchedSlot === empty) {
                        p1.h0(v0_2(parentContext, effect))
                    }

                    var firstSlot = p1.L()
                    if (firstSlot === empty) {
                        firstSlot = k_2.v(true)
                        p1.h0(firstSlot)
                    }
                    // The busy, checked and result holders each start as false and are created
                    // only once, so their values survive later runs of this branch.
                    var busySlot = p1.L()
                    if (busySlot === empty) {
                        busySlot = k_2.v(false)
                        p1.h0(busySlot)
                    }
                    val busyState = busySlot as a1<Boolean>
                    val context = activity
                    val screenState = context.screenState
                    var checkedSlot = p1.L()
                    if (checkedSlot === empty) {
                        checkedSlot = k_2.v(false)
                        p1.h0(checkedSlot)
                    }
                    val checkedState = checkedSlot as a1<Boolean>
                    var resultSlot = p1.L()
                    if (resultSlot === empty) {
                        resultSlot = k_2.v(false)
                        p1.h0(resultSlot)
                    }
                    val resultState = resultSlot as a1<Boolean>

                    // Launcher whose result is reported into resultState
                    val contract = b_2(0)
                    var resultCallback = p1.L()
                    if (resultCallback === empty) {
                        // The callback gets resultState, which is itself created once, so the
                        // callback and the holder passed to it stay paired.
                        resultCallback = n2_2(resultState, 7)
                        p1.h0(resultCallback)
                    }
                    val launcher = rg.l.I(contract, resultCallback as Function1<Any?, Any?>, p1, 48)

                    val activityChanged = p1.h(context)
                    var startSlot = p1.L()
                    // PremiumLaunchEffect is rebuilt only when p1.h reports the activity changed,
                    // and it receives the same result, checked and busy holders that are later
                    // given to PremiumScreenContent.
                    if (activityChanged || startSlot === empty) {
                        val startEffect = PremiumLaunchEffect(context, resultState, checkedState, busyState, null)
                        p1.h0(startEffect)
                        startSlot = startEffect
                    }
                    k_2.e(startSlot as Function2<Any?, Any?, Any?>, p1, Unit)
                    t5_2.a(
                        f1_2.b,
                        null,
                        (p1.j(e1.j1_2.a) as i1_2).n,
                        0L,
                        0.0f,
                        0.0f,
                        i_2.c(
                            1380048152,
                            PremiumScreenContent(
                                launcher,
                                context,
                                adsState,
                                checkedState,
                                resultState,
                                busyState,
                                screenState,
                                1
                            ),
                            p1
                        ),
                        p1,
                        12582918,
                        122
                    )
                } else {
                    p1.R()
                }
            }
        }
        return Unit
    }
}
