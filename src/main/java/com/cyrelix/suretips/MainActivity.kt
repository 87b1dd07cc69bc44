/*
 * Sets up the app's entry screen and its start-up services. onCreate initialises the premium and
 * billing singletons and crash reporting, then sets up Remote Config and four notification
 * channels. It subscribes to a language topic or asks for the notification permission, starts ads
 * for non-premium users, handles any PayPal return link and sets the Compose content.
 * updateInfoState is the state shared between the two halves: checkForUpdate writes it after each
 * fetch or real-time activation, and SureTipsApp reads it, so a later config change redraws the
 * screen with an update prompt.
 */
package com.cyrelix.suretips

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import billing.BillingManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yandex.mobile.ads.common.MobileAds
import app.update.UpdateInfo
import premium.PremiumStatus
import java.util.Locale

class MainActivity : ComponentActivity() {

    /**
     * Wrapped in lazy so the Remote Config instance is created on first use in onCreate rather
     * than when the activity is constructed.
     */
    private val remoteConfigLazy = lazy { FirebaseRemoteConfig.getInstance() }
    private val remoteConfig: FirebaseRemoteConfig get() = remoteConfigLazy.value

    /**
     * Null means no update prompt; only checkForUpdate sets it, and nothing here sets it back to
     * null.
     */
    private val updateInfoState = mutableStateOf<UpdateInfo?>(null)

    /**
     * Registered as a field because launchers must be registered before the activity starts; the
     * result is not acted on.
     */
    private val pushPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        PremiumStatus.init(applicationContext)
        BillingManager.getInstance(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // returns the cached values instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Re-check for an update whenever new values arrive in real time
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activation must finish before checkForUpdate so that getString reads the newly
                // received values; the check runs whether activation succeeds or not.
                remoteConfig.activate().addOnCompleteListener { checkForUpdate() }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        // The listener is tied to this activity and runs on any outcome, so a failed fetch still
        // checks the already active values.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { checkForUpdate() }

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val mainChannel = NotificationChannel(
            "suretips_notifications",
            "SureTips Notifications",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Get notified about predictions, tips, and live scores"
            enableLights(true)
            enableVibration(true)
        }
        val predictionsChannel = NotificationChannel(
            "predictions_channel",
            "Predictions",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Daily prediction notifications"
        }
        val tipsChannel = NotificationChannel(
            "tips_channel",
            "Tips",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Match tips and insights"
        }
        val liveChannel = NotificationChannel(
            "live_channel",
            "Live Scores",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Real-time score updates"
        }
        // Channel IDs must match those used when notifications are posted; creating an existing ID
        // again updates its name and description but keeps the importance the user chose.
        manager.createNotificationChannels(listOf(mainChannel, predictionsChannel, tipsChannel, liveChannel))
        Log.d("NotificationHelper", "Notification channels created")

        // Subscribe to the general topic for the device language
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        ) {
            // For a German default locale the language is "de" and the topic becomes "general_de";
            // a blank language falls back to "general_en".
            val locale = Locale.getDefault()
            val language = locale.language.lowercase(locale)
            val topic = "general_" + (if (language.isBlank()) "en" else language)
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener { Log.d("NotificationHelper", "Subscribed to topic: $topic") }
                .addOnFailureListener { e -> Log.e("NotificationHelper", "Failed to subscribe to topic: $topic", e) }
        } else {
            // API 33+ without the permission: ask for it; topics follow on a later start.
            pushPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }

        // Premium users skip ad start-up entirely; for others the app-open ad is loaded only after
        // the ads SDK reports that it is initialised.
        if (!PremiumStatus.isPremium()) {
            // The safe cast skips ad loading if the application object is not a
            // SureTipsApplication.
            val app = application as? SureTipsApplication
            if (app != null) {
                MobileAds.initialize(this) { app.loadAppOpenAd() }
            }
        }

        // Covers a payment link that launched the activity; onNewIntent covers one delivered to a
        // running instance.
        handlePaymentIntent(intent)

        setContent {
            // Reading value inside setContent makes the content recompose whenever checkForUpdate
            // replaces the state.
            SureTipsApp(updateInfo = updateInfoState.value)
        }
    }

    /**
     * Shows the prompt only when all four keys are non-blank and version_code parses as an integer
     * above 9. For example, "12" sets the state, while "9" or "abc" returns and leaves any earlier
     * value in place.
     */
    private fun checkForUpdate() {
        val versionCode    = remoteConfig.getString("version_code")
        val versionName    = remoteConfig.getString("app_version")
        val whatsNew       = remoteConfig.getString("whats_new")
        val updateLink     = remoteConfig.getString("update_link")

        // Prüfen ob die benötigten RC-Parameter existieren
        if (versionCode.isNullOrBlank() || versionName.isNullOrBlank() || whatsNew.isNullOrBlank() || updateLink.isNullOrBlank()) return

        // Mindestversion prüfen
        val code = versionCode.toIntOrNull() ?: return
        if (code > 9) { /* ok */ } else return

        // Alle Daten vorhanden und gültig → anzeigen
        updateInfoState.value = UpdateInfo(versionName, whatsNew, updateLink)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePaymentIntent(intent)
    }

    /**
     * Acts only on links with scheme "kitet.sure.bet" and host "paypal", and compares the last
     * path segment in lowercase, so ".../SUCCESS" counts as success. Any other status is ignored.
     */
    private fun handlePaymentIntent(intent: Intent?) {
        intent?.data?.let { uri ->
            if (uri.scheme == "kitet.sure.bet" && uri.host == "paypal") {
                val status = uri.lastPathSegment?.lowercase()
                if (status == "success") {
                    val billingManager = BillingManager.getInstance(applicationContext)
                    // The callback is replaced with an empty one before the reconnect, so it does
                    // nothing when verification completes.
                    billingManager.onSubscriptionVerified = { }
                    // Billing neu verbinden
                    billingManager.connect(false)
                    Toast.makeText(this, "Purchase successful - verifying subscription...", Toast.LENGTH_LONG).show()
                } else if (status == "cancel") {
                    // Nutzer hat abgebrochen
                    Toast.makeText(this, "Purchase cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
