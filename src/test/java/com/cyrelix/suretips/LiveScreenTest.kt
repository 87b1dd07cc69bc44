/*
 * Drives the Live tab against StandInServer: its Live, Scheduled and Finished sub-tabs, the "Next
 * update in" countdown and the reload it triggers, and the offline note. Before each activity
 * starts, setup starts and resets the server and gives the network internet capability.
 * secondsLeft turns the countdown text into seconds, and time is moved with advance instead of
 * sleeping.
 */
package com.cyrelix.suretips

import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveScreenTest {
    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
        AppDriver.network(internet = true)
    }

    private fun connectivity() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    @After
    fun tearDown() = AppDriver.closeAll()

    private fun openLive(): AppDriver = AppDriver.start().also { it.click("Live") }

    /** The seconds of "Next update in ...", once the first load has ended. */
    private fun AppDriver.secondsLeft(): Int {
        assertTrue(texts().toString(), waitForText("Next update in"))
        val left = texts().first { it.startsWith("Next update in") }.removePrefix("Next update in ")
        // This accepts "45s" or "4m 59s" because the minutes group is optional: "4m 59s" gives
        // 4*60+59 = 299 and "45s" gives 45. Any other form fails matchEntire, and the !! then
        // throws.
        return Regex("(?:(\\d+)m )?(\\d+)s").matchEntire(left)!!.destructured.let { (m, s) -> (m.toIntOrNull() ?: 0) * 60 + s.toInt() }
    }

    // Tall enough that the Finished list, yesterday's and today's, is laid out whole.
    @Test
    @Config(qualifiers = "h3000dp")
    fun eachSubTabShowsItsLeaguesAndMatches() {
        val app = openLive()
        assertTrue(app.texts().toString(), app.waitForText("Northbridge FC"))
        listOf("Albion Premier Division", "Costa Liga", "Eastmoor United", "1 - 0", "LIVE").forEach {
            assertTrue("$it missing: ${app.texts()}", app.hasText(it))
        }

        app.click("Scheduled")
        assertTrue(app.texts().toString(), app.waitForText("Coldwater United"))
        assertTrue(app.hasText("-:-"))
        // The live row must be gone after the switch, not just joined by scheduled rows.
        assertFalse("live rows stay on Live", app.hasText("Northbridge FC"))

        app.click("Finished")
        // Harbour City played yesterday, Stonegate FC today.
        assertTrue(app.texts().toString(), app.waitForText("Harbour City"))
        assertTrue(app.texts().toString(), app.hasText("Stonegate FC"))
        assertTrue(app.hasText("FT"))
        assertFalse(app.hasText("Coldwater United"))
    }

    @Test
    fun countdownRunsDownAndTheListReloadsAfterTheInterval() {
        // With the content server down, the first load finds no matches but the countdown still
        // starts, which gives a known starting value before the server comes back.
        StandInServer.contentDown = true
        val app = openLive()
        val start = app.secondsLeft()
        assertTrue("Live counts from 30 s: $start", start in 28..30)
        assertTrue(app.hasText("No matches"))

        StandInServer.contentDown = false
        app.advance(Duration.ofSeconds(10))
        assertEquals(start - 10, app.secondsLeft())
        // This moves the clock by exactly the seconds still left. With start 30, the first advance
        // leaves 20 and this one moves those 20, which ends the interval so the list reloads now
        // that the server is up.
        app.advance(Duration.ofSeconds((start - 10).toLong()))
        assertTrue(app.texts().toString(), app.waitForText("Albion Premier Division"))
        // A new countdown starts with each load.
        assertTrue(app.secondsLeft() >= 28)

        // The other sub-tabs reload every 5 minutes.
        app.click("Scheduled")
        assertTrue(app.texts().toString(), app.waitForText("Oakvale City"))
        // Over 290 seconds shows the five-minute interval, since the Live countdown starts from
        // 30.
        assertTrue(app.secondsLeft() > 290)
    }

    @Test
    fun offlineNoteFollowsTheNetwork() {
        val app = openLive()
        assertTrue(app.waitForText("Northbridge FC"))
        assertFalse(app.hasText("You're offline"))

        val manager = connectivity()
        val network = manager.activeNetwork!!
        // This changes both the active flag and the callbacks, so the app sees the network as gone
        // whichever of the two it reads.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(app.waitForText("You're offline"))

        shadowOf(manager).setDefaultNetworkActive(true)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(app.waitUntil { !app.hasText("You're offline") })
    }
}
