/*
 * Runs the plans screen against StandInServer: listing the plans, subscribing, changing plan as a
 * subscriber, and the empty list. The app keeps the subscription id under last_subscription_id in
 * its preferences. The tests read that key to check a new subscription and write it to act as an
 * existing subscriber. Setup clears the SubscriptionManager singleton before resetting the server,
 * and tearDown closes the activity, which also waits for billing calls still running.
 */
package com.cyrelix.suretips

import android.content.Context
import android.content.Intent
import billing.SubscriptionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import premium.PremiumStatus
import stubs.StandInServer

/** The plans screen (`purchase` route) against the PayPal stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp") // tall enough for the whole plans list, which composes only what shows
class PlansTest {
    /**
     * A getter, so each use asks the current test's application for its preferences.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("jsy738", Context.MODE_PRIVATE)

    private fun start() = AppDriver.start()

    @After
    fun tearDown() = AppDriver.closeAll()

    @Before
    fun setUp() {
        // The manager is a process singleton; each test needs one bound to its own application.
        SubscriptionManager.instance = null
        StandInServer.start()
        StandInServer.reset()
    }

    /**
     * Waits for the app to start an activity, then takes it off the queue; returns null if none
     * arrives before the wait's timeout.
     */
    private fun AppDriver.approvalLink(): Intent? =
        if (waitUntil { shadowOf(activity).peekNextStartedActivity() != null }) shadowOf(activity).nextStartedActivity else null

    @Test
    fun plansShowAndSubscribingStoresTheIdAndOpensTheApprovalLink() {
        val app = start()
        app.click("Remove Ads")
        assertTrue(app.texts().toString(), app.waitForText("SureTips Premium Monthly"))
        assertTrue(app.hasText("SureTips Premium Yearly") && app.hasText("$4.99/1 MONTH"))

        // The first click picks the plan, and the second presses that plan's subscribe button.
        app.click("SureTips Premium Monthly")
        app.click("Subscribe to SureTips Premium Monthly")
        val intent = app.approvalLink()
        val id = prefs.getString("last_subscription_id", null)
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        // The approval link must carry the stored id as ba_token, which ties the opened page to
        // the subscription the app saved.
        assertTrue("$id ${intent?.dataString}", id != null && intent!!.dataString!!.contains("ba_token=$id"))
        // The status is still APPROVAL_PENDING because nothing approved it, so the user is not
        // premium yet.
        assertEquals("APPROVAL_PENDING", StandInServer.subscriptionStatus(id!!))
        assertFalse(PremiumStatus.isPremium())
    }

    /** A subscriber on the yearly plan (the test approves it on the stand-in) moves to the monthly one. */
    private fun changeToMonthly(storedIdKept: Boolean): AppDriver {
        StandInServer.activateSubscription("I-TEST")
        prefs.edit().putString("last_subscription_id", "I-TEST").commit()
        val app = start()
        assertTrue(app.waitForText("Premium Version (Manage)"))
        app.click("Premium Version (Manage)")
        assertTrue(app.waitForText("SureTips Premium Monthly"))
        // Removing the id only after the manage screen has opened lets the flow reach the change
        // step and then find no stored subscription.
        if (!storedIdKept) prefs.edit().remove("last_subscription_id").commit()
        app.click("SureTips Premium Monthly")
        app.click("Continue with change")
        app.click("Change plan to SureTips Premium Monthly")
        return app
    }

    @Test
    fun changingPlanRevisesTheStoredSubscription() {
        val app = changeToMonthly(storedIdKept = true)
        assertEquals(Intent.ACTION_VIEW, app.approvalLink()?.action)
        // received records each request the server got, path first; a revise call on I-TEST shows
        // the change used the stored id.
        assertTrue(StandInServer.received.any { it.first == "/v1/billing/subscriptions/I-TEST/revise" })
    }

    @Test
    fun changingPlanWithoutAStoredSubscriptionReportsIt() {
        val app = changeToMonthly(storedIdKept = false)
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "No active subscription found" })
        // With no stored id, the app must not reach the server with any revise request.
        assertTrue(StandInServer.received.none { it.first.endsWith("/revise") })
    }

    @Test
    fun withNoPlansTheNoPlansMessageShows() {
        StandInServer.noPlans = true
        val app = start()
        app.click("Remove Ads")
        assertTrue(app.texts().toString(), app.waitForText("No plans found"))
    }
}
