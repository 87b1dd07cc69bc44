/*
 * Bundles three no-argument actions behind one () -> Any?, each controlled by [flag] and each
 * returning Unit. Kind 0 runs a captured lambda only when flag is true. Kind 1 picks an insets
 * controller for the View's Activity window and calls T with !flag. Other kinds, when flag is
 * true, pass Unit to p on the object returned by holder.i(), if that object is not null.
 */
package app.compose

import android.app.Activity
import android.os.Build
import android.view.View

/** Several no-argument lambdas merged into one class; [kind] selects which body runs. */
@Suppress("UNCHECKED_CAST")
class ZeroArgLambda(
    @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val flag: Boolean
) : () -> Any? {

    /**
     * The View form always selects kind 1.
     */
    constructor(view: View, flag: Boolean) : this(1, view, flag)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val action = target as () -> Any?
                if (flag) {
                    action.invoke()
                }
                return Unit
            }
            1 -> {
                val view = target as View
                // view.context must itself be an Activity. Any other Context fails this cast with
                // ClassCastException.
                val window = (view.context as Activity).window
                val keyboardController = r2.e_2(view)
                val sdk = Build.VERSION.SDK_INT
                // Pick the insets controller implementation for the running API level.
                val controller = if (sdk >= 35) {
                    u4.u1_2(window, keyboardController)
                } else if (sdk >= 30) {
                    u4.t1_2(window, keyboardController)
                } else {
                    u4.s1_2(window, keyboardController)
                }
                controller.T(!flag)
                return Unit
            }
            else -> {
                val holder = target as w0.b_2
                if (flag) {
                    val flow = holder.i()
                    if (flow != null) {
                        (flow as ql.o0_2).p(Unit)
                    }
                }
                return Unit
            }
        }
    }
}
