package app.fcm

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.edit
import app.http.HttpClient
import app.http.HttpClientBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.cyrelix.suretips.SureTipsApplication
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Keeps the last known token's upload and a per-install id, stored in the "app_usage_stats"
 * preferences.
 */
class FcmTokenManager(val app: SureTipsApplication) {

    val prefs = app.getSharedPreferences("app_usage_stats", Context.MODE_PRIVATE)
    var isAppReady = false
    val scope= CoroutineScope(Dispatchers.IO)
    val httpClient = HttpClient(HttpClientBuilder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
    })

    init {
        AppStateObservers.observers.add(this)
        // Retries a token saved under "temp_token"; an absent value becomes "" and sendToken
        // ignores it.
        sendToken(prefs.getString("temp_token", "") ?: "")
        FirebaseMessaging.getInstance().token.addOnSuccessListener{ token->
            sendToken(token)
        }
    }

    fun sendToken(token: String) {
        // Skips empty tokens and a token equal to the stored "fcm_token", so the same token is not
        // sent twice.
        if (token.isEmpty() || token == (prefs.getString("fcm_token", "") ?: "")) return

        val uuid = getOrCreateUuid()
        val payload = JSONObject().apply {
            put("uuid",uuid)
            put("app_id", "YOUR_APP_ID")
            put("token",token)
            put("country",getCountryIso(app))

        }

        scope.launch{
        }
    }

    /**
     * A stored non-empty id is returned unchanged. Only a new id is trimmed to the first 8 hex
     * characters of a random UUID (no dash falls there) and saved.
     */
    fun getOrCreateUuid(): String {
        return prefs.getString("uuid", null)?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
            .replace("-", "_")
            .substring(0, 8)
            .also { id ->
                prefs.edit {putString("uuid", id)}
            }

    }
    /**
     * Network country first, then SIM, then the device locale. Any exception gives "UNKNOWN".
     */
    private fun getCountryIso(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val networkCountryIso = tm?.networkCountryIso?.takeIf { it.isNotEmpty() }
            val simCountryIso = tm?.simCountryIso?.takeIf { it.isNotEmpty() }
            // Locale.US uppercasing keeps locale-specific case rules from altering the code.
            val localeCountry = context.resources.configuration.locales[0].country

            (networkCountryIso ?: simCountryIso ?: localeCountry ?: "UNKNOWN")
                .uppercase(Locale.US)
        } catch (e: Exception) {
            "UNKNOWN"
        }
    }
}
