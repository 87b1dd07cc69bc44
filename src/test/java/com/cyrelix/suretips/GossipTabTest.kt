/*
 * Opens the Gossip tab on a freshly started MainActivity against StandInServer and checks three
 * cases: today's story with its link and the day toggle, a blank today that falls back to
 * yesterday, and the server down. Each test starts the server and resets its switches first, so a
 * flag such as contentDown set by one test does not carry into the next. tearDown then closes the
 * activity.
 */
package com.cyrelix.suretips

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer

/** The Gossip tab through MainActivity against the stand-in's gossip2 day files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GossipTabTest {
    /**
     * These are the headlines the server's day files should hold; a test tells which day is shown
     * by which headline is on screen.
     */
    private val today = "Northbridge close in on Eastmoor playmaker"
    private val yesterday = "Harbour City weigh up new deal for captain"

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    private fun openGossip() = AppDriver.start().also { it.click("Gossip") }

    @Test
    fun todaysStoryShowsTogglesDaysAndOpensItsLink() {
        val app = openGossip()
        assertTrue(app.waitForText(today))
        assertTrue(app.hasText("Transfer Wire"))
        assertTrue(app.hasText("preparing a second offer"))

        app.click("Read Full Story")
        // nextStartedActivity takes the intent off the shadow's queue, so the click must already
        // have fired it; click() idles the main thread before it returns.
        val view = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/gossip/northbridge-eastmoor-playmaker", view.dataString)

        app.click("Show Yesterday's Gossip")
        assertTrue(app.waitForText(yesterday))
        assertTrue(app.hasText("Show Today's Gossip"))
        app.click("Show Today's Gossip")
        assertTrue(app.waitForText(today))
        assertTrue(app.hasText("Show Yesterday's Gossip"))
    }

    /** Today's blank body falls back to yesterday's story, and the toggle then offers today. */
    @Test
    fun blankTodayShowsYesterdayAsYesterday() {
        StandInServer.gossipBlankToday = true
        val app = openGossip()
        assertTrue(app.waitForText(yesterday))
        assertTrue(app.hasText("Show Today's Gossip"))
        assertFalse(app.hasText(today))
    }

    @Test
    fun serverDownShowsNoNewsToday() {
        StandInServer.contentDown = true
        val app = openGossip()
        assertTrue(app.waitForText("No News Today"))
        assertFalse(app.hasText("Read Full Story"))
    }
}
