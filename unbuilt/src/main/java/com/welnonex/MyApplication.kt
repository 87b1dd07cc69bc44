/*
 * Application class that registers itself for activity and process lifecycle events and as a
 * CoreUiSettings listener. At startup it replays a stored push token to TrackerRegistry trackers,
 * applies the saved locales, turns a System theme into Dark, starts the ad and analytics SDKs,
 * sends the stored notification on/off choice to PushSettings and requests the messaging token.
 * Process onStart and onStop keep usage counters in the UsageTracker's preferences and each start
 * a thread with jp(25, tracker). onStart counts sessions and distinct active days; onStop adds
 * session time, derives a milestone topic and queues a JSON stats record in pending_stats.
 */
package com.welnonex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.BaseApplication
import callbacks.InitListener
import callbacks.ResultCallback
import com.valneren.coreui.ThemeMode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.common.MobileAds
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.jp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kitet.sure.bet.R
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONObject
import pushcallbacks.PushCallback
import pushsettings.PushSettings
import settings.CoreUiListener
import settings.CoreUiSettings
import usage.TrackerRegistry
import usage.UsageTracker

class MyApplication : BaseApplication(), DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks, CoreUiListener  {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Adding the listener and replaying the token both happen while CoreUiSettings.lock is
        // held, as one critical section for any code using that lock.
        synchronized(CoreUiSettings.lock) {
            CoreUiSettings.listeners.add(this)

            val prefs = getSharedPreferences("coreui_prefs", Context.MODE_PRIVATE)
            val token = prefs.getString("fcm_token", null)
            // Если в префсах токен есть - сразу шлем его тем, кто подписался
            if (!token.isNullOrEmpty()) {
                for (receiver in TrackerRegistry.trackers) {
                    receiver.onTokenReceived(token)
                }
            }
        }
        // usageTracker is lateinit and is assigned only here; reading it before this line throws
        // UninitializedPropertyAccessException.
        usageTracker = UsageTracker(this)

        val preferencesName = getString(R.string.preferences)
        getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // Any failure in reading or applying the language tags is swallowed, leaving the locales
        // unchanged.
        try {
            val languages = CoreUiSettings.getLanguageTags(this)
            val locales = LocaleListCompat.forLanguageTags(languages)
            AppCompatDelegate.setApplicationLocales(locales)
        }catch(e : Exception){}
        try {
            val theme = CoreUiSettings.getThemeMode(this)
            // Only the System mode is rewritten; any other stored mode is left as it is.
            if (theme == ThemeMode.System) {
                CoreUiSettings.setThemeMode(this, ThemeMode.Dark)
            }
        }catch(e : Exception) {}

        AppLogger.getInstance()
        MobileAds.initialize(this, InitListener(24))
        val config =
            AppMetricaConfig.newConfigBuilder("APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.setLocationTracking(true)

        try {
            val notificationPrefs =
                getSharedPreferences("coreui_notification_config", Context.MODE_PRIVATE)
            val hostClassName = FirstPage::class.java.name
            notificationPrefs.edit().putString("host_activity_class", hostClassName).apply()
            val enabledPrefs = getSharedPreferences("coreui_notifications", Context.MODE_PRIVATE)
            // The flag defaults to true, so with no stored choice enable_notifications is sent;
            // exceptions anywhere in this block are swallowed.
            val enabled = enabledPrefs.getBoolean("enabled", true)
            if (enabled) {
                PushSettings.update(
                    this,
                    "enable_notifications",
                    PushCallback(this, 2)
                )
            } else {
                PushSettings.update(
                    this,
                    "disable_notifications",
                    PushCallback(this, 3)
                )
            }
        } catch (e: Exception) {
        }

        // The listener runs when the token task completes, which can be after onCreate has
        // returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(ResultCallback(10, this))

        // Сессионная аналитика
        usageTracker.onTokenReceived(
            getSharedPreferences("app_usage_stats", Context.MODE_PRIVATE).getString("temp_token", "")
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val tracker = usageTracker
        Thread(jp(25, tracker)).start()
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = tracker.prefs
        // first_use_time is written only once, while it still holds the 0 default.
        if (prefs.getLong("first_use_time", 0L) == 0L) {
            prefs.edit().putLong("first_use_time", currentTimeMillis).apply()
        }
        val today = LocalDate.now().toString()
        val lastActiveDay = prefs.getString("last_active_day", null)
        // active_days rises at most once per local calendar day. If it is 4 and last_active_day
        // holds an earlier date string, this writes 5 and today's date; a second start on the same
        // day changes nothing.
        if (lastActiveDay == null || lastActiveDay != today) {
            val activeDays = prefs.getInt("active_days", 0)
            prefs.edit().putInt("active_days", activeDays + 1).putString("last_active_day", today).apply()
        }
        // Every start counts as a session and records current_session_start, which onStop uses to
        // measure the session.
        val totalSessions = prefs.getInt("total_sessions", 0) + 1
        prefs.edit().putInt("total_sessions", totalSessions)
            .putLong("current_session_start", currentTimeMillis).apply()
        if (currentActivity != null) {
            AppLogger.getInstance()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val tracker = usageTracker
        val prefs = tracker.prefs
        // A missing start, read as 0, skips the time update entirely.
        val sessionStart = prefs.getLong("current_session_start", 0L)
        if (sessionStart > 0L) {
            // Example: a start of 1,000,000 ms and now at 1,065,000 ms give 65,000 ms. That is
            // added to the total and stored as this_session_time, which the line below turns into
            // 65 seconds.
            val sessionTime = System.currentTimeMillis() - sessionStart
            val totalSessionTime = prefs.getLong("total_session_time", 0L)
            prefs.edit().putLong("total_session_time", totalSessionTime + sessionTime)
                .putLong("this_session_time", sessionTime).apply()
        }
        var index = 0
        val activeDays = prefs.getInt("active_days", 0)
        val durationSeconds = (prefs.getLong("this_session_time", 0L) / 1000L).toInt()
        // Thresholds are checked from the highest down, so 120 active days gives mil_100 and 9
        // gives mil_1.
        val milestone = when {
            activeDays >= 1000 -> "mil_1000"
            activeDays >= 500 -> "mil_500"
            activeDays >= 100 -> "mil_100"
            activeDays >= 50 -> "mil_50"
            activeDays >= 10 -> "mil_10"
            else -> "mil_1"
        }
        // Only a changed milestone is saved, set as the user_milestone property and subscribed to
        // as a topic; topics subscribed earlier are not unsubscribed here.
        if (milestone != prefs.getString("milestone", "mil_1")) {
            prefs.edit().putString("milestone", milestone).apply()
            FirebaseAnalytics.getInstance(tracker.context).setUserProperty("user_milestone", milestone)
            FirebaseMessaging.getInstance().subscribeToTopic(milestone)
        }
        // Removing both session keys means an onStop without a new onStart adds no time and
        // reports 0 seconds.
        prefs.edit().remove("current_session_start").remove("this_session_time").apply()
        val stats = JSONObject()
        try {
            // The default argument is evaluated eagerly, so newUuid(prefs) runs even when a uuid
            // is already stored.
            stats.put("uuid", prefs.getString("uuid", UsageTracker.newUuid(prefs)))
            stats.put("app_id", "APP_ID")
            // activity_date is formatted in UTC, so near midnight it can differ from the local
            // LocalDate used for active days.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            stats.put("activity_date", format.format(Date()))
            stats.put("duration_seconds", durationSeconds)
            stats.put("milestone", milestone)
            stats.put("session_timestamp", System.currentTimeMillis())
        } catch (e: Exception) {
        }
        val pendingStats = prefs.getString("pending_stats", "[]")
        try {
            val array = JSONArray(pendingStats)
            // getLong throws if the put calls above failed before session_timestamp was added, and
            // the catch below logs that.
            val sessionTimestamp = stats.getLong("session_timestamp")
            // Replaces the entry with the same timestamp, otherwise appends
            while (true) {
                // Example: with stored timestamps A and B and a new timestamp B, index stops at 1
                // and that entry is overwritten. With a new timestamp C, index reaches 2, which
                // equals the length, so the record is appended.
                if (index < array.length()) {
                    val item = array.getJSONObject(index)
                    if (!item.has("session_timestamp") || item.getLong("session_timestamp") != sessionTimestamp) {
                        index++
                        continue
                    }
                    array.put(index, stats)
                } else {
                    array.put(stats)
                }
                prefs.edit().putString("pending_stats", array.toString()).apply()
                break
            }
        } catch (e: Exception) {
            // Unparseable pending_stats text makes JSONArray throw, so nothing is saved and only
            // this log line records it.
            Log.e("PushUsage", "Error saving cache: " + e.message)
        }
        Thread(jp(25, tracker)).start()
    }

    override fun onTerminate() {
        super.onTerminate()
        val tracker = usageTracker
        TrackerRegistry.trackers.remove(tracker)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        AppLogger.getInstance()
        this.currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {

        AppLogger.getInstance()
        this.currentActivity = activity
        AppLogger.getInstance()
        if(isFirstResume){ isFirstResume = false }
    }
    override fun onActivityPaused(activity: Activity) {     }
    override fun onActivityStopped(activity: Activity) {     }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {     }
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the current one, so destroying a background
        // activity keeps the reference to the foreground one.
        if(currentActivity == activity) {
            this.currentActivity = null
        }
    }

    var currentActivity: Activity? = null
    var isFirstResume = true
    /**
     * Assigned in onCreate; onStart, onStop and onTerminate all read it.
     */
    lateinit var usageTracker: UsageTracker

    companion object {
        @JvmField
        val instances = ArrayList<Any?>()
    }

}
