// Stand-in for Firebase Remote Config, which no registry here serves: only the members the app calls.
// Parameters are fetched as one JSON object from the stand-in server's "remote_config" path, found
// through the app's MY_BASE_URL setting.
package com.google.firebase.remoteconfig

import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
    @Volatile private var fetched: Map<String, String> = emptyMap()
    @Volatile private var active: Map<String, String> = emptyMap()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Real-time updates need Firebase's streaming service; the listener is kept, as the SDK keeps it. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    /**
     * settings is stored but never read here: unlike the SDK, which skips a fetch within
     * minimumFetchIntervalInSeconds of the last one and keeps the cached values, every call to
     * this stub fetches from the server again.
     */
    fun fetch(): Task<Void?> = Tasks.call(executor) {
        val context = app.applicationContext
        val base = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("MY_BASE_URL") ?: throw FirebaseRemoteConfigException("No MY_BASE_URL setting")
        val connection = URL(base + "remote_config").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != 200) throw FirebaseRemoteConfigException("Fetch failed: HTTP ${connection.responseCode}")
            val json = JSONObject(connection.inputStream.bufferedReader().readText())
            fetched = json.keys().asSequence().associateWith { json.getString(it) }
        } finally {
            connection.disconnect()
        }
        null
    }

    /** True when the fetched values differ from the active ones and were made active. */
    fun activate(): Task<Boolean> = Tasks.call(executor) {
        val changed = fetched != active
        active = fetched
        changed
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().continueWithTask(executor) { fetch ->
        if (!fetch.isSuccessful) Tasks.forException(fetch.exception ?: FirebaseRemoteConfigException("Fetch failed"))
        else activate()
    }

    /** An unknown key reads as "", as in the SDK. */
    fun getString(key: String): String = active[key] ?: ""

    companion object {
        @Volatile private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance()).also { instance = it }
        }
    }
}
