/*
 * Builds four parts of an update dialog chosen by caseIndex: a button that runs p6_2 with the OK
 * label, a button that runs UpdateDialogAction with the update_now label, a title holding the
 * version, and a message holding the required-update text and whatsNew. All four share the same a1
 * holder of UpdateInfo?. The two text cases read its value with !!, so they throw
 * NullPointerException if they run while it holds null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.update

import com.cyrelix.suretips.MainActivity
import app.core2.m6_2
import app.core2.n_2
import app.core2.p6_2
import i1.a1
import i1.p_2
import i1.u_2
import kitet.sure.bet.R
import q1.i_2

class UpdateDialogLambda(val activity: MainActivity, val updateState: a1<UpdateInfo?>, val caseIndex : Int) :
    Function2<u_2, Int, Unit> {
    /**
     * Takes the state before the activity and forwards both to the primary constructor, so either
     * argument order builds the same object.
     */
    constructor(
        updateState: a1<UpdateInfo?>,
        activity: MainActivity,
        caseIndex: Int
    ) : this(activity, updateState, caseIndex)

    override fun invoke(composer: u_2, changed: Int):Unit {
        val empty = p_2.a

        when (caseIndex) {
            0 -> {
                // The second argument is false only when the low two bits of changed equal 2.
                // For example, 6 (binary 110) gives false and 7 gives true. When the call returns
                // false, R() runs instead of the body.
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val updateInfo = updateState
                    val context = activity
                    var onClick = composer.L()
                    // This onClick is built once and never rebuilt, unlike case 1, even though it
                    // captures updateState.
                    if (onClick === empty) {
                        onClick = p6_2(updateInfo, 18)
                        composer.h0(onClick)
                    }
                    n_2.r(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        i_2.c(-2108815739, UpdateButtonLambda(context, 1), composer),
                        composer,
                        805306374,
                        510
                    )
                } else {
                    composer.R()
                }
            }

            1 -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val updateInfo = updateState
                    val context = activity
                    // or evaluates both checks every time; if either reports true, or nothing is
                    // stored yet, a new UpdateDialogAction replaces the old one.
                    val inputsChanged = composer.f(updateInfo) or composer.h(context)
                    var onClick = composer.L()
                    if (inputsChanged || onClick === empty) {
                        onClick = UpdateDialogAction(0, updateInfo, context)
                        composer.h0(onClick)
                    }
                    // This button gets UpdateButtonLambda case 0, the update_now label, while case
                    // 0 above uses its case 1, the OK label.
                    n_2.r(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        i_2.c(-890536122, UpdateButtonLambda(context, 0), composer),
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.R()
                }
            }

            2 -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // The value is read each time this branch runs, so the title follows the
                    // current UpdateInfo.
                    val updateInfo = updateState.value
                    val context = activity

                    // Title
                    val appVersion = updateInfo!!.appVersion
                    m6_2.b(
                        context.getString(
                            R.string.update_available_title,
                            appVersion
                        ), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val context = activity
                    val string = context.getString(R.string.update_required_message)
                    val updateInfo = updateState.value
                    val whatsNew = updateInfo!!.whatsNew

                    // Message
                    m6_2.b(
                        string + "\n\n" + whatsNew, null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
