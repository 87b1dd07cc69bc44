/*
 * Handles a finished task by caseIndex: case 0 calls checkForUpdate on success and otherwise
 * records a failure text, while any other value calls checkForUpdate whatever the outcome.
 */
package app.update

import androidx.datastore.preferences.protobuf.q1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.cyrelix.suretips.MainActivity
import app.subscription.o_2

class RemoteConfigFetchListener(val activity: MainActivity, val caseIndex: Int) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val context = activity
        val caseIndex = caseIndex
        when (caseIndex) {
            0 -> {
                if (task.isSuccessful) {
                    context.checkForUpdate()
                } else {
                    // Logs the failure to the crash reporter
                    val crashlytics = q1_2.x()
                    val message = task.exception?.message
                    // A missing exception or message leaves only the fixed prefix.
                    val text = "Remote Config fetch failed: " + (message ?: "")
                    val core = crashlytics.a
                    // elapsed is now minus core.d; with a current time of 5000 ms and d of 2000 it
                    // is 3000, and both it and the text go into o_2.
                    val elapsed = System.currentTimeMillis() - core.d
                    core.o.a.a(o_2(core, elapsed, text, 0))
                }
            }

            else -> {
                context.checkForUpdate()
            }
        }
    }
}
