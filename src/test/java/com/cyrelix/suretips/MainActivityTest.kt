/*
 * Tests MainActivity's app-wide behaviour: the update dialog driven by a remote config value,
 * PayPal return links that reverify a subscription, notification channels and the permission
 * request, and the app-open ad. StandInServer answers the config and billing calls. Setup resets
 * the server and clears the SubscriptionManager singleton so each test builds a manager for its
 * own application. The helpers recreate the state the app leaves behind: a stored subscription id,
 * or a trip to the background and back.
 */
package com.cyrelix.suretips

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import billing.SubscriptionManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import premium.PremiumStatus
import stubs.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * This is the test's application, read for appOpenAd; the local app in the update test is an
     * AppDriver instead.
     */
    private val app = RuntimeEnvironment.getApplication() as SureTipsApplication

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
        SubscriptionManager.instance = null
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    private fun startWithVersionCode(code: String): AppDriver {
        StandInServer.remoteConfig["version_code"] = code
        val driver = AppDriver.start()
        // Waits until the fetched config holds the new code, so the dialog check sees the value
        // this start asked for and not one left from before.
        driver.waitUntil { FirebaseRemoteConfig.getInstance().getString("version_code") == code }
        return driver
    }

    @Test
    fun updateDialogShowsOnlyForAVersionCodeAboveNine() {
        // Each call starts a fresh activity because start() closes the previous one. "9" is not
        // above nine and "abc" is not a number, so neither shows the dialog.
        assertFalse(startWithVersionCode("9").hasText("Update available"))
        assertFalse(startWithVersionCode("abc").hasText("Update available"))

        val app = startWithVersionCode("10")
        assertTrue(app.waitForText("Update available: version 1.2.4"))
        app.click("Update now")
        val view = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(StandInServer.remoteConfig["update_link"], view.dataString)
        app.click("OK")
        assertFalse(app.hasText("Update available"))
    }

    /** Creates a subscription on the stand-in and stores its id as the app does after a checkout. */
    private fun storedSubscription(): String {
        val body = """{"plan_id":"P-STANDINMONTHLY1"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:${StandInServer.PORT}/v1/billing/subscriptions").post(body).build()
        // Posts straight to the server with a new client, outside the app, and reads the new
        // subscription's id from the JSON answer.
        val id = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("id") }
        app.getSharedPreferences("jsy738", Context.MODE_PRIVATE).edit().putString("last_subscription_id", id).commit()
        return id
    }

    private fun paypal(status: String) = Intent(Intent.ACTION_VIEW, Uri.parse("kitet.sure.bet://paypal/$status"))

    @Test
    fun paypalSuccessReverifiesAndAnUnpaidSubscriptionIsNotPremium() {
        storedSubscription()
        // Premium is switched on first so the test can watch reverification take it away, since
        // this subscription was never activated.
        PremiumStatus.setActive(true)
        val driver = AppDriver.start(paypal("success"))
        assertEquals("Purchase successful - verifying subscription...", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.waitUntil { !PremiumStatus.isPremium() })
        assertTrue(driver.hasText("Remove Ads"))
    }

    @Test
    fun paypalSuccessThroughANewIntentMakesAnActiveSubscriptionPremium() {
        val driver = AppDriver.start()
        assertFalse(PremiumStatus.isPremium())
        StandInServer.activateSubscription(storedSubscription())
        // newIntent delivers the return link to the running activity, which covers the app being
        // already open. The status here is upper case, while the other test uses lower case.
        driver.controller.newIntent(paypal("SUCCESS"))
        assertEquals("Purchase successful - verifying subscription...", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.waitUntil { PremiumStatus.isPremium() })
        assertTrue(driver.waitForText("Premium Version (Manage)"))

        driver.controller.newIntent(paypal("cancel"))
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationChannelsAndThePermissionRequest() {
        val driver = AppDriver.start()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(
            setOf("suretips_notifications", "predictions_channel", "tips_channel", "live_channel"),
            manager!!.notificationChannels.map { it.id }.toSet()
        )
        // On a first start without the permission, the activity asks for POST_NOTIFICATIONS.
        assertTrue(shadowOf(driver.activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once the permission is granted, a new start must ask for nothing.
        assertNull(shadowOf(AppDriver.start().activity).lastRequestedPermission)
    }

    /** Leaves the app and comes back, which is when an app-open ad shows. */
    private fun AppDriver.backToForeground() {
        controller.pause().stop()
        // Two seconds pass on the clock while the app is stopped, before restart and resume.
        advance(Duration.ofSeconds(2))
        controller.restart().resume()
        idle()
    }

    @Test
    fun appOpenAdLoadsAndShowsForUsersWhoAreNotPremium() {
        val driver = AppDriver.start()
        assertTrue(driver.waitUntil { app.appOpenAd != null })
        driver.backToForeground()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun appOpenAdIsNotLoadedForPremiumUsers() {
        PremiumStatus.setActive(true)
        val driver = AppDriver.start()
        // Gives any ad load two seconds; the null checks below then show that nothing was loaded
        // or shown.
        driver.advance(Duration.ofSeconds(2))
        driver.backToForeground()
        assertNull(app.appOpenAd)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
