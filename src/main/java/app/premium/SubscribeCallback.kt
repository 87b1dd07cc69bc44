package app.premium

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The team choice of the subscribe dialog: subscribes to the team's FCM topic, then clears
 * selectedTeam, which closes the dialog. A toast tells when the subscription is in.
 */
class SubscribeCallback(
    private val context: Context,
    private val selectedTeam: MutableState<Pair<String, String>?>,
) : (String) -> Unit {

    override fun invoke(team: String) {
        val topic = teamTopic(team)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnSuccessListener { Toast.makeText(context, "You will get alerts for $team", Toast.LENGTH_SHORT).show() }
            .addOnFailureListener { Log.e("NotificationHelper", "Failed to subscribe to $topic", it) }
        selectedTeam.value = null
    }

    companion object {
        /**
         * FCM topic names allow only letters, digits and -_.~%, so "Real Montaña" becomes
         * "team_real_monta_a".
         */
        fun teamTopic(team: String): String =
            "team_" + team.trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
    }
}
