/*
 * Performs one of seven small jobs chosen by mode: posting a push token, starting a subscription
 * load, writing prediction or tip caches into preferences, passing leftover navigation entries on,
 * launching two pointer phases, or storing one long value. Each branch casts target, payload and
 * source to the types it needs, so the caller must pass objects that match the mode, or run throws
 * ClassCastException. Every branch returns Unit except mode 5, which returns the Job of its second
 * launch.
 */
package app.predictions

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import app.fcm.FcmTokenManager
import app.navigation.compose.ComposeNavigation
import app.pointer.BaseDraggableNode
import app.pointer.PointerController
import app.premium.readFlag
import app.premium.setFlag
import billing.PlanLoader
import billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// Runs one of several task bodies, selected by [mode].
class UserSyncSuspend(private val mode: Int, private val target: Any, private val payload: Any, private val source: Any) {
    /**
     * Any mode other than 0 to 5 falls through to the else branch, which writes a single
     * preference.
     */
    fun run(): Any {
        when (mode) {
            2 -> {
                val token = payload as String
                val tokenManager = source as FcmTokenManager
                val prefs = tokenManager.prefs
                // execute is OkHttp's synchronous call and blocks the calling thread until the
                // server answers or the call fails.
                try {
                    val mediaType = "application/json; charset=utf-8".toMediaType()
                    val body = (this.target as JSONObject).toString().toRequestBody(mediaType)
                    val request = Request.Builder().url("https://api.example/mine/users/user_fcm_update.php").method("POST", body).build()
                    val response = tokenManager.getHttpClient().newCall(request).execute()
                    // use closes the response whether the status code is a success or not.
                    response.use { resp ->
                        if (resp.isSuccessful) {
                            // On a 2xx response the token becomes fcm_token and temp_token is
                            // removed. A non-2xx code or any thrown exception instead stores the
                            // token under temp_token, leaving fcm_token unchanged.
                            prefs.edit().putString("fcm_token", token).remove("temp_token").apply()
                            Log.d("UserManager", "Token updated successfully.")
                        } else {
                            prefs.edit().putString("temp_token", token).apply()
                            Log.e("UserManager", "Server error: ${resp.code}")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    prefs.edit().putString("temp_token", token).apply()
                    Log.e("UserManager", "Failed to push token: ${e.message}")
                }
            }
            4 -> {
                val subscriptionManager = this.target as SubscriptionManager
                val mutableLoading = this.source as MutableState<Boolean?>
                // The loading flag is set before PlanLoader is handed to whenReady.
                // checkLastSubscription(false) is called only when the payload state reads true.
                setFlag(mutableLoading, true)
                subscriptionManager.whenReady(PlanLoader(subscriptionManager, 1))
                if (readFlag(this.payload as State<Boolean>)) {
                    subscriptionManager.checkLastSubscription(false)
                }
            }
            0 -> {
                val mutablePreferences = this.target as MutablePreferences
                val predictionRepository = this.source as PredictionRepository
                val list = payload as List<CachedPredictionLeague>
                val json = predictionRepository.getJsonFormat()
                // The whole list is encoded with the repository's Json. The write time in epoch
                // milliseconds and dateLabel(0) are stored next to it, so all three keys change in
                // the same MutablePreferences edit.
                mutablePreferences[predictionRepository.getPredictionsDataKey()] = json.encodeToString(ListSerializer(CachedPredictionLeague.serializer()), list)
                mutablePreferences[predictionRepository.getTimestampKey()] = System.currentTimeMillis()
                mutablePreferences[predictionRepository.getCacheDateKey()] = dateLabel(0)
            }
            1 -> {
                val mutablePreferences2 = this.target as MutablePreferences
                val tipsCacheRepository = this.source as TipsCacheRepository
                val list2 = payload as List<CachedTipLeague>
                // Uses the same three-key layout as mode 0, with the tips repository's keys and
                // Json instance.
                mutablePreferences2[tipsCacheRepository.getTipsDataKey()] = tipsCacheRepository.getJson().encodeToString(ListSerializer(CachedTipLeague.serializer()), list2)
                mutablePreferences2[tipsCacheRepository.getTimestampKey()] = System.currentTimeMillis()
                mutablePreferences2[tipsCacheRepository.getDateKey()] = dateLabel(0)
            }
            3 -> {
                val mutableState = this.target as MutableState<Set<NavBackStackEntry>>
                val composeNavigation = this.source as ComposeNavigation
                val set = payload as Collection<NavBackStackEntry>
                // An entry is passed to composeNavigation.b().c only when it is absent from both
                // the list read through composeNavigation.b().e.b and the payload collection. For
                // example, with value {A, B, C}, the list [A] and the payload [B], only C is
                // passed.
                for (navBackStackEntry in mutableState.value) {
                    val contains: Boolean = (composeNavigation.b().e.b.getValue() as List<NavBackStackEntry?>).contains(navBackStackEntry)
                    if (!contains && !set.contains(navBackStackEntry)) {
                        composeNavigation.b().c(navBackStackEntry)
                    }
                }
            }
            5 -> {
                val coroutineScope = this.target as CoroutineScope
                val pointerController = this.source as PointerController
                val baseDraggableNode = payload as BaseDraggableNode
                // Both phases are launched in the same scope and may run concurrently. Only the
                // second Job is returned, so cancelling it does not cancel phase 1.
                coroutineScope.launch { pointerController.runPhase(baseDraggableNode, 1) }
                return coroutineScope.launch { pointerController.runPhase(baseDraggableNode, 2) }
            }
            else -> {
                val mutablePreferences3 = this.target as MutablePreferences
                // source must be a Long preference key, and payload must be a Long or null.
                mutablePreferences3[source as Preferences.Key<Long?>] = payload as Long?
            }
        }
        return Unit
    }
}
