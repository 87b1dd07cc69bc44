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

/**
 * caseIndex picks the body: 0 and 1 build buttons, 2 the title, and any other value the message.
 * Cases 2 and up read updateState.value, so they need it to be non-null.
 */
class UpdateDialogLambda(val activity: MainActivity, val updateState: a1<UpdateInfo?>, val caseIndex : Int) :
    Function2<u_2, Int, Unit> {
    /**
     * Takes the same three values with the first two swapped. Both constructors produce identical
     * instances.
     */
    constructor(
        updateState: a1<UpdateInfo?>,
        activity: MainActivity,
        caseIndex: Int
    ) : this(activity, updateState, caseIndex)

    override fun invoke(p1: u_2, p2: Int):Unit {
        val empty = p_2.a
        val updateState = updateState
        val activity = activity

        val arg0_composer = p1
        val arg1_int = p2
        val arg2_context = activity

        when (caseIndex) {
            0 -> {
                val `$changed` = arg1_int
                // The second argument is false only when the low two bits of `$changed` equal 2.
                // For example, 6 (binary 110) gives false and 7 gives true. When the call returns
                // false, R() runs instead of the body.
                if (arg0_composer.O(`$changed` and 1, `$changed` and 3 != 2)) {
                    val updateInfo = updateState
                    val context = arg2_context
                    var onClick = arg0_composer.L()
                    // A new p6_2 is built only when L() returns the p_2.a marker. Otherwise the
                    // object from L() is reused, even if updateState is a different value.
                    if (onClick === empty) {
                        onClick = p6_2(updateInfo, 18)
                        arg0_composer.h0(onClick)
                    }
                    n_2.r(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        i_2.c(-2108815739, UpdateButtonLambda(context, 1), arg0_composer),
                        arg0_composer,
                        805306374,
                        510
                    )
                } else {
                    arg0_composer.R()
                }
            }

            1 -> {
                val `$changed` = arg1_int
                if (arg0_composer.O(`$changed` and 1, `$changed` and 3 != 2)) {
                    val updateInfo = updateState
                    val context = arg2_context
                    // Unlike case 0, the action is also rebuilt whenever f(updateInfo) or
                    // h(context) returns true, not only when the slot holds the marker.
                    val changed = arg0_composer.f(updateInfo) or arg0_composer.h(context)
                    var onClick = arg0_composer.L()
                    if (changed || onClick === empty) {
                        onClick = UpdateDialogAction(0, updateInfo, context)
                        arg0_composer.h0(onClick)
                    }
                    n_2.r(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        i_2.c(-890536122, UpdateButtonLambda(context, 0), arg0_composer),
                        arg0_composer,
                        805306368,
                        510
                    )
                } else {
                    arg0_composer.R()
                }
            }

            2 -> {
                val `$changed` = arg1_int
                if (arg0_composer.O(`$changed` and 1, `$changed` and 3 != 2)) {
                    // The !! below throws a NullPointerException if no UpdateInfo is present.
                    val updateInfo = updateState.value
                    val context = arg2_context

                    // Title
                    val i = updateInfo!!.appVersion
                    m6_2.b(
                        context.getString(
                            R.string.update_available_title,
                            i
                        ), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        arg0_composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    arg0_composer.R()
                }
            }

            else -> {
                val `$changed` = arg1_int
                if (arg0_composer.O(`$changed` and 1, `$changed` and 3 != 2)) {
                    val context = arg2_context
                    val string = context.getString(R.string.update_required_message)
                    val updateInfo = updateState.value
                    // whatsNew follows the message after a blank line. For example, "A" and "B"
                    // give "A\n\nB".
                    val i = updateInfo!!.whatsNew

                    // Message
                    m6_2.b(
                        string + "\n\n" + i, null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        arg0_composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    arg0_composer.R()
                }
            }
        }
        return Unit
    }
}
