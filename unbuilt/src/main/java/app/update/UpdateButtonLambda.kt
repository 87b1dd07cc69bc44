/*
 * Supplies the label inside a button, chosen by caseIndex: case 0 shows the update_now string and
 * any other value shows the platform OK string, each drawn through the same m6_2.b call.
 */
package app.update

import com.cyrelix.suretips.MainActivity
import app.core2.m6_2
import g0.d1_2
import i1.u_2
import kitet.sure.bet.R

class UpdateButtonLambda(val activity: MainActivity, val caseIndex: Int) :
    Function3<d1_2, u_2, Int, Unit> {

    override fun invoke(p1: d1_2, composer: u_2, changed: Int): Unit {
        when (caseIndex) {
            0 -> {
                val context = activity
                // Here the mask is 0x11, not 3: changed 16 or 18 gives 16 after masking and so
                // false, while 17 gives 17 and so true; when O returns false, R runs and no text
                // is drawn.
                if (composer.O(
                        changed and 1,
                        (changed and 0x11) != 16
                    )
                ) {
                    // Button text
                    m6_2.b(
                        context.getString(R.string.update_now), null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                val context = activity
                if (composer.O(
                        changed and 1,
                        (changed and 0x11) != 16
                    )
                ) {
                    // android.R.string.ok is the platform's own OK label, so this text follows the
                    // device language rather than the app's resources.
                    val string = context.getString(android.R.string.ok)

                    // Button text
                    m6_2.b(
                        string, null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
