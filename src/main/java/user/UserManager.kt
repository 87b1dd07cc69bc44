/*
 * Uploads the device's messaging token, with a per-install id and the country, to the statistics
 * server, and sends the queued daily statistics there. On creation an instance puts itself in
 * UserManagerRegistry, where the app-open ad listener sets adsLoaded. It then retries any token
 * left in temp_token and asks Firebase for the current one. The preferences carry the shared
 * state: fcm_token is the token the server last accepted, temp_token one still to push, uuid the
 * install id, and pending_stats a JSON array of queued items.
 */
package user

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.telephony.TelephonyManager
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.cyrelix.suretips.SureTipsApplication
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** The user managers alive in this process; each adds itself when created. */
object UserManagerRegistry {
    val instances: MutableList<UserManager> = mutableListOf()
}

/**
 * Keeps the last known token's upload, a per-install id and the queued usage statistics, stored in
 * the "app_usage_stats" preferences.
 */
class UserManager(val app: SureTipsApplication) {

    val prefs = app.getSharedPreferences("app_usage_stats", Context.MODE_PRIVATE)
    var isAppReady = false
    /** Set once an ad has loaded in this process; reported with each session's statistics. */
    var adsLoaded = false
    val scope= CoroutineScope(Dispatchers.IO)
    /**
     * A connect or read timeout throws, and both senders catch that and treat it as a failed send.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
    }.build()

    /** The statistics server, from the API_BASE_URL setting (ends in "/"). */
    private val apiBaseUrl: String = app.packageManager
        .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.getString("API_BASE_URL") ?: ""
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    init {
        UserManagerRegistry.instances.add(this)
        // With no temp_token this passes "", which sendToken ignores.
        sendToken(prefs.getString("temp_token", "") ?: "")
        FirebaseMessaging.getInstance().token.addOnSuccessListener{ token->
            sendToken(token)
        }
    }

    fun sendToken(token: String) {
        // The check runs before the upload starts, so a second call made while an upload is still
        // running sends the same token again.
        if (token.isEmpty() || token == (prefs.getString("fcm_token", "") ?: "")) return

        val uuid = getUuid()
        val payload = JSONObject().apply {
            put("uuid",uuid)
            put("app_id", "kitet.sure.bet")
            put("token",token)
            put("country",getCountryIso(app))

        }

        // execute() blocks, so the upload runs on the IO scope instead of the caller's thread.
        scope.launch{
            // temp_token is cleared only on success, so a failed push is retried at the next start.
            try {
                // With no API_BASE_URL the URL has no scheme, the builder throws, and the catch
                // below keeps the token in temp_token.
                val request = Request.Builder().url(apiBaseUrl + "mine/users/user_fcm_update.php")
                    .post(payload.toString().toRequestBody(jsonType)).build()
                httpClient.newCall(request).execute().use { resp ->
                    if (resp.isSuccessful) {
                        prefs.edit { putString("fcm_token", token).remove("temp_token") }
                        Log.d("UserManager", "Token updated successfully.")
                    } else {
                        prefs.edit { putString("temp_token", token) }
                        Log.e("UserManager", "Server error: ${resp.code}")
                    }
                }
            } catch (e: Exception) {
                prefs.edit { putString("temp_token", token) }
                Log.e("UserManager", "Failed to push token: ${e.message}")
            }
        }
    }

    /**
     * Sends the queued session statistics one by one and keeps those that failed for the next
     * sync. A stored queue that does not parse is left as it is.
     */
    fun syncPendingStats() {
        try {
            // A missing entry reads as "[]", an empty queue, and returns at once.
            val items = JSONArray(prefs.getString("pending_stats", "[]") ?: "[]")
            if (items.length() == 0) return
            val failed = JSONArray()
            for (i in 0 until items.length()) {
                // An entry that is not an object throws to the outer catch, so the stored queue is
                // not rewritten this round.
                val item = items.getJSONObject(i)
                val request = Request.Builder().url(apiBaseUrl + "mine/users/daily_stats.php")
                    .post(item.toString().toRequestBody(jsonType)).build()
                try {
                    httpClient.newCall(request).execute().use { resp ->
                        if (resp.isSuccessful) Log.d("UserManager", "Sent stats for ${item.getString("activity_date")}")
                        else failed.put(item)
                    }
                } catch (e: Exception) {
                    failed.put(item)
                }
            }
            // Only the failures are written back, so a round in which every send succeeds stores
            // "[]".
            prefs.edit { putString("pending_stats", failed.toString()) }
        } catch (e: Exception) {
            Log.e("UserManager", "Failed to push cached stats: ${e.message}")
        }
    }

    fun getUuid(): String {
        // A stored non-empty id is kept and not written again. A new id is the first 8 characters
        // of a random UUID, e.g. "3f2a9c1b-…" gives "3f2a9c1b", because the first dash sits at
        // index 8.
        return prefs.getString("uuid", null)?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
            .replace("-", "_")
            .substring(0, 8)
            .also { id ->
                prefs.edit {putString("uuid", id)}
            }

    }
    private fun getCountryIso(context: Context): String {
        return try {
            // The network's country is tried first, then the SIM's, then the locale's, and the
            // result is uppercased ("ng" becomes "NG"). A locale with no country gives "".
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val networkCountryIso = tm?.networkCountryIso?.takeIf { it.isNotEmpty() }
            val simCountryIso = tm?.simCountryIso?.takeIf { it.isNotEmpty() }
            val localeCountry = context.resources.configuration.locales[0].country

            (networkCountryIso ?: simCountryIso ?: localeCountry ?: "UNKNOWN")
                .uppercase(Locale.US)
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }
}
