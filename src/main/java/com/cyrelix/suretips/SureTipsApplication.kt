/*
 * Tracks usage in UserManager's preferences and manages an app-open ad for the whole process. The
 * process lifecycle drives it: onStart counts sessions and active days, records the start time and
 * shows a loaded ad over the last started activity. onStop works out the session length, moves to
 * a newly reached milestone topic, queues a JSON stat in pending_stats and starts a sync.
 * MainActivity calls loadAppOpenAd once the ads SDK is ready, and the resulting events go to
 * AppOpenAdListener. appOpenAd is public, and onStart shows it only when it is non-null.
 */
package com.cyrelix.suretips

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.MobileAds
import core.AppOpenAdListener
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import premium.PremiumStatus
import user.UserManager
import user.UserManagerRegistry
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class SureTipsApplication : Application(), DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; calling loadAppOpenAd before that would throw because the property is
     * lateinit.
     */
    private lateinit var appOpenAdLoader: AppOpenAdLoader
    var appOpenAd: AppOpenAd? = null

    private val adRequestConfiguration = AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build()

    /**
     * The activity an app-open ad is shown over; onActivityStarted updates it only while
     * adDisabled is false.
     */
    private var currentActivity: Activity? = null
    /**
     * When true, onStart shows no ad and onActivityStarted stops tracking activities.
     */
    var adDisabled = false

    private lateinit var userManager: UserManager

    override fun onCreate() {
        super<Application>.onCreate()

        PremiumStatus.init(this)

        appOpenAdLoader = AppOpenAdLoader(this)
        MobileAds.initialize(this) { }

        // Firebase initialisieren
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setCustomKey("app_version", "1.2.4")
        crashlytics.setCustomKey("build_type", "release")
        Log.d("SureTipsApp", "Firebase initialized")

        // UserManager initialisieren
        userManager = UserManager(this)

        // Callbacks are registered last so that onStart and onStop never run before the lateinit
        // userManager is assigned.
        registerActivityLifecycleCallbacks(this)
        // The process owner sends onStart when the first activity starts and onStop a short delay
        // after the last one stops, so a rotation does not count as a new session.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Sends stats queued by earlier sessions, including any whose sync did not complete.
        userManager.scope.launch { userManager.syncPendingStats() }

        val currentTimeMillis = System.currentTimeMillis()
        val prefs = userManager.prefs
        // A value of 0 means unset, so the first start time is written only once.
        if (prefs.getLong("first_use_time", 0L) == 0L) {
            prefs.edit { putLong("first_use_time", currentTimeMillis) }
        }

        // Count each calendar day with at least one session once
        val today = LocalDate.now().toString()
        val lastActiveDay = prefs.getString("last_active_day", null)
        if (lastActiveDay == null || lastActiveDay != today) {
            val activeDays = prefs.getInt("active_days", 0)
            prefs.edit { putInt("active_days", activeDays + 1).putString("last_active_day", today) }
        }

        val totalSessions = prefs.getInt("total_sessions", 0) + 1
        // The start time is overwritten at every start; onStop uses it to measure the session.
        prefs.edit { putInt("total_sessions", totalSessions).putLong("current_session_start", currentTimeMillis) }
        Log.d(
            "UserManager",
            "App started - Session #$totalSessions, Active days: ${prefs.getInt("active_days", 0)}"
        )

        // An ad is shown only if an activity is tracked, ads are enabled, the user is not premium
        // and an ad has been loaded; the listener is set before show so it receives that ad's
        // events.
        val activity = currentActivity
        if (activity != null && !adDisabled) {
            if (!PremiumStatus.isPremium() && currentActivity != null) {
                val ad = appOpenAd
                if (ad != null) {
                    ad.setAdEventListener(AppOpenAdListener(this@SureTipsApplication))
                    appOpenAd?.show(activity)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val prefs = userManager.prefs

        // A start time of 0 means no start was recorded; then nothing is added and
        // this_session_time stays absent, so the duration below is 0.
        val sessionStart = prefs.getLong("current_session_start", 0L)
        if (sessionStart > 0L) {
            val sessionTime = System.currentTimeMillis() - sessionStart
            val totalSessionTime = prefs.getLong("total_session_time", 0L)
            prefs.edit {
                putLong("total_session_time", totalSessionTime + sessionTime).putLong("this_session_time", sessionTime)
            }
        }

        val activeDays = prefs.getInt("active_days", 0)
        // Integer division truncates: a session of 90,500 ms gives 90 seconds.
        val durationSeconds = (prefs.getLong("this_session_time", 0L) / 1000L).toInt()
        // The highest threshold reached wins: 37 active days gives "mil_10" and exactly 100 gives
        // "mil_100".
        val milestone = when {
            activeDays >= 1000 -> "mil_1000"
            activeDays >= 500 -> "mil_500"
            activeDays >= 100 -> "mil_100"
            activeDays >= 50 -> "mil_50"
            activeDays >= 10 -> "mil_10"
            else -> "mil_1"
        }

        // Move to the topic of a newly reached milestone; it counts as reached once subscribed,
        // so a failed subscription is tried again at the next stop.
        if (milestone != prefs.getString("milestone", "mil_1")) {
            FirebaseMessaging.getInstance().subscribeToTopic(milestone)
                .addOnSuccessListener {
                    prefs.edit { putString("milestone", milestone) }
                    Log.d("UserManager", "Subscribed to topic: $milestone")
                }
        }

        // Both values are already read into locals; removing them means a second stop without a
        // new start adds no time.
        prefs.edit { remove("current_session_start").remove("this_session_time") }

        val stat = JSONObject()
        stat.put("uuid", userManager.getUuid())
        stat.put("app_id", "kitet.sure.bet")
        // The activity date is in UTC, so near midnight it can differ from the local day used for
        // last_active_day.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        stat.put("activity_date", format.format(Date()))
        stat.put("duration_seconds", durationSeconds)
        stat.put("ads_loaded", if (userManager.adsLoaded) 1 else 0)
        stat.put("milestone", milestone)
        stat.put("session_timestamp", System.currentTimeMillis())

        // App-Stopp Logging in lokalen Cache schreiben
        val pendingStats = prefs.getString("pending_stats", "[]")
        try {
            // A stat with the same session_timestamp replaces the queued entry; otherwise it is
            // appended. Timestamps are in milliseconds, so replacement happens only for two stops
            // in the same millisecond. Corrupt JSON in pending_stats is caught, this stat is
            // dropped and the stored string is left unchanged.
            val array = JSONArray(pendingStats ?: "[]")
            val timestamp = stat.getLong("session_timestamp")
            var existingIndex = -1
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                if (item.has("session_timestamp") && item.getLong("session_timestamp") == timestamp) {
                    existingIndex = i
                    break
                }
            }
            if (existingIndex >= 0) {
                array.put(existingIndex, stat)
            } else {
                array.put(stat)
            }
            prefs.edit { putString("pending_stats", array.toString()) }
        } catch (e: Exception) {
            Log.e("UserManager", "Error saving cache: ${e.message}")
        }

        // Launched after the write so that the sync includes this session's stat.
        userManager.scope.launch { userManager.syncPendingStats() }

        Log.d(
            "UserManager",
            "App stopped - Session duration: ${durationSeconds}s"
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (!adDisabled) {
            currentActivity = activity
        }
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onTerminate() {
        super.onTerminate()
        // Removes this manager from the shared registry.
        UserManagerRegistry.instances.remove(userManager)
    }

    fun loadAppOpenAd() {
        // The listener is set again before every load, and the load result is reported to it.
        appOpenAdLoader.setAdLoadListener(AppOpenAdListener(this))
        appOpenAdLoader.loadAd(adRequestConfiguration)
    }
}
