package com.cyrelix.suretips

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import user.UserManager
import java.time.Duration

/** Session statistics and the FCM token, through the application's own process lifecycle. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsageStatsTest {
    private val app = RuntimeEnvironment.getApplication() as SureTipsApplication
    /**
     * The same preferences file the app writes its counters, queue and tokens to.
     */
    private val prefs = app.getSharedPreferences("app_usage_stats", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    /**
     * received is a Collections.synchronizedList, and iterating one needs a lock on the list
     * itself; filter iterates, hence the synchronized block.
     */
    private fun posted(path: String) = synchronized(StandInServer.received) { StandInServer.received.filter { it.first == path } }

    /**
     * An absent queue reads as an empty array.
     */
    private fun pending() = JSONArray(prefs.getString("pending_stats", "[]"))

    /** The app goes to the background after a session of [seconds] (the process stops after a delay). */
    private fun AppDriver.leaveFor(seconds: Long) {
        // Backdates the session start: with 65 seconds, the start lies 65000 ms before now, so the
        // queued duration_seconds falls in 65..70 once the slower steps are counted.
        prefs.edit().putLong("current_session_start", System.currentTimeMillis() - seconds * 1000).commit()
        controller.pause().stop()
        advance(Duration.ofSeconds(1))
    }

    @Test
    fun aStopQueuesTheSessionAndTheNextStartSendsIt() {
        prefs.edit().putInt("active_days", 9).commit()
        val driver = AppDriver.start()
        // Seeded with 9, the first start of this test raises active_days to 10.
        assertEquals(10, prefs.getInt("active_days", 0))
        StandInServer.failPosts = true
        driver.leaveFor(65)

        // The post failed, so the entry stays queued for the next sync.
        assertTrue(driver.waitUntil { posted("/mine/users/daily_stats.php").isNotEmpty() })
        // Lets 2 s pass, since the predicate never holds, so the failed post has time to finish
        // before the queue is read.
        driver.waitUntil(2_000) { false }
        val stat = pending().getJSONObject(0)
        assertEquals(1, pending().length())
        // The milestone reads mil_10, matching the active_days count of 10.
        assertEquals("mil_10", stat.getString("milestone"))
        assertTrue(stat.getInt("duration_seconds") in 65..70)
        assertEquals("kitet.sure.bet", stat.getString("app_id"))

        StandInServer.failPosts = false
        StandInServer.received.clear()
        // Coming back to the foreground sends the queued entry; the assertions below check it
        // carries the same session_timestamp and leaves the queue empty.
        driver.controller.restart().resume()
        assertTrue(driver.waitUntil { pending().length() == 0 })
        val sent = JSONObject(posted("/mine/users/daily_stats.php").single().second)
        assertEquals(stat.getLong("session_timestamp"), sent.getLong("session_timestamp"))
        // A second session on the same day is not a new active day.
        assertEquals(10, prefs.getInt("active_days", 0))
        // Two starts, two sessions, though only one active day.
        assertEquals(2, prefs.getInt("total_sessions", 0))
    }

    @Test
    fun aStoredTempTokenIsSentAtStartAndKeptUntilAPostSucceeds() {
        val driver = AppDriver.start()
        // The token is stored after the app has started, so only the UserManager built below sees
        // it.
        prefs.edit().putString("temp_token", "token-1").commit()
        StandInServer.failPosts = true
        // Building a UserManager is what posts the stored temp_token, as the wait below shows.
        UserManager(app)
        assertTrue(driver.waitUntil { posted("/mine/users/user_fcm_update.php").isNotEmpty() })
        driver.waitUntil(1_000) { false }
        assertEquals("token-1", prefs.getString("temp_token", null))

        StandInServer.failPosts = false
        UserManager(app)
        assertTrue(driver.waitUntil { prefs.getString("fcm_token", null) == "token-1" })
        assertEquals(null, prefs.getString("temp_token", null))
        val body = JSONObject(posted("/mine/users/user_fcm_update.php").last().second)
        assertEquals("token-1", body.getString("token"))
        assertEquals("kitet.sure.bet", body.getString("app_id"))
    }
}
