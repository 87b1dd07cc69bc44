/*
 * Runs the start screen against StandInServer's live.json and scheduled.json and checks the counts
 * and short lists built from them. It also checks that losing the network neither loads nor wipes
 * anything. The expected rows are read from the same data files, found through the stubs.dir
 * property or a stubs folder, so editing those files changes what the tests expect. Each test sets
 * the network capability with AppDriver.network before starting the activity.
 */
package com.cyrelix.suretips

import android.net.ConnectivityManager
import org.json.JSONArray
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
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.io.File

/** The home route (the start screen) against the stand-in's live.json and scheduled.json. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    /** Robolectric's default network lacks internet capability; [internet] gives or takes it. */
    private fun matches(file: String) = JSONArray(File(System.getProperty("stubs.dir") ?: "stubs", "data/$file").readText())
        .let { leagues -> (0 until leagues.length()).flatMap { i -> leagues.getJSONObject(i).getJSONArray("matches").let { m -> (0 until m.length()).map(m::getJSONObject) } } }

    @Test
    fun countsAndShortListsOfTheServersMatches() {
        val live = matches("live.json")
        val scheduled = matches("scheduled.json")
        AppDriver.network(internet = true)
        val app = AppDriver.start()
        assertTrue(app.waitForText("Last update"))
        val texts = app.texts()
        // Each count is the text just before its label: with 7 live matches, texts holds "7" and
        // then "Live matches". A missing label gives indexOf -1, so the index becomes -2 and the
        // lookup throws.
        assertEquals(live.size.toString(), texts[texts.indexOf("Live matches") - 1])
        assertEquals(scheduled.size.toString(), texts[texts.indexOf("Scheduled matches") - 1])

        // The first 5 live and 12 scheduled matches, the live ones marked and their scores as "H:A".
        val rows = (live.take(5) + scheduled.take(12)).map { "${it.getString("home")} vs ${it.getString("away")}" }
        // Only match rows contain " vs ", so this checks both which matches show and their order,
        // with the live matches first and the scheduled ones after.
        assertEquals(rows, texts.filter { " vs " in it })
        assertEquals(5, texts.count { it == "LIVE" })
        live.take(5).forEach { assertTrue(it.getString("scores").replace(" - ", ":") in texts) }
        // Scores must show as "H:A"; no text may keep the server's "H - A" form.
        assertFalse(texts.any { it.matches(Regex("\\d+ - \\d+")) })
    }

    @Test
    fun aLoadCancelledByGoingOfflineKeepsWhatIsShown() {
        AppDriver.network(internet = true)
        val app = AppDriver.start()
        assertTrue(app.waitForText("Last update"))
        val shown = app.texts()

        // The network comes back (a new, slow load starts), then goes before that load ends.
        StandInServer.contentDelayMs = 1_000
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // onAvailable goes to every callback the app registered and starts a new load, which the
        // one-second server delay keeps open.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        app.idle()
        AppDriver.network(internet = false)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        // The condition never holds, so waitUntil idles for the full 4 seconds, long enough for
        // the delayed answer to arrive had the load not been cancelled.
        app.waitUntil(4_000) { false }
        assertEquals(shown, app.texts())
    }

    @Test
    fun offlineNothingLoadsAndNothingBreaks() {
        AppDriver.network(internet = false)
        val app = AppDriver.start()
        // Time for a load that should not happen.
        app.waitUntil(2_000) { false }
        assertFalse(app.hasText("Last update"))
        assertFalse(app.hasText(" vs "))
        val texts = app.texts()
        assertEquals("0", texts[texts.indexOf("Live matches") - 1])

        app.click("Gossip")
        assertTrue(app.waitForText("Transfer Wire"))
    }
}
