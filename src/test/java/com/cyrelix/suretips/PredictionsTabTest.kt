package com.cyrelix.suretips

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.datastore.preferences.core.edit
import app.predictions.predictionsDataStore
import app.util.TimeUtils
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.io.File
import java.time.Duration

/** The `predictions` route through MainActivity; the screen is tall enough to hold every card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h6000dp")
class PredictionsTabTest {
    @Before
    fun setUp() = runBlocking<Unit> {
        // StandInServer.start is a no-op when the server is already bound, so it is called in
        // every test; reset then clears the flags an earlier test may have set.
        StandInServer.start()
        StandInServer.reset()
        // The DataStore lives as long as the process, across tests.
        RuntimeEnvironment.getApplication().predictionsDataStore.edit { it.clear() }
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    /** Home teams of the data file of day [day]. */
    private fun homeTeams(day: Int): List<String> {
        // The path is relative to the working directory, so these tests read the data files only
        // when run from the project root.
        val leagues = JSONArray(File("stubs/data/predictions_android/day$day.json").readText())
        // Flattens all leagues' matches into one list of hteam values, in file order.
        return (0 until leagues.length()).flatMap { i ->
            val matches = leagues.getJSONObject(i).getJSONArray("matches")
            (0 until matches.length()).map { matches.getJSONObject(it).getString("hteam") }
        }
    }

    /**
     * Every test enters the tab by its bottom label, so each starts from a fresh AppDriver.
     */
    private fun openTab(): AppDriver {
        val app = AppDriver.start()
        app.click("Predictions")
        return app
    }

    private fun AppDriver.search(query: String) {
        type(query)
        // Moves the driver's clock on by 400 ms after typing, before the screen is read.
        advance(Duration.ofMillis(400))
    }

    /** Drags the list down from near its top by [distance] pixels, as a finger would. */
    private fun AppDriver.pullDown(distance: Float = 1200f) {
        val view = activity.window.decorView
        val x = view.width / 2f
        val y = 400f
        val t = SystemClock.uptimeMillis()
        // Every event shares one down time, t, and is recycled right after dispatch, because
        // MotionEvent.obtain hands out pooled instances.
        fun send(action: Int, dt: Long, dy: Float) =
            MotionEvent.obtain(t, t + dt, action, x, y + dy, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0, 0f)
        // Thirty moves 16 ms apart, each adding distance/30: with 1200 px that is 40 px per step,
        // reaching 1200 px at 480 ms, and UP follows at 496 ms.
        for (i in 1..30) send(MotionEvent.ACTION_MOVE, i * 16L, distance * i / 30)
        send(MotionEvent.ACTION_UP, 31 * 16L, distance)
        idle()
    }

    @Test
    fun theLeaguesAndMatchesOfTheThreeDaysShow() {
        val app = openTab()
        assertTrue(app.waitForText("Northbridge FC"))
        val texts = app.texts()
        assertTrue(texts.containsAll(listOf("Expert Predictions", "Albion Premier Division", "Costa Liga", "Northern Championship")))
        assertTrue(texts.containsAll((0..2).map { TimeUtils.getDateLabel(it) }))
        assertTrue(texts.containsAll((0..2).flatMap { homeTeams(it) }))
        // The 1 / X / 2 codes are spelled out; other tips are not.
        assertTrue(texts.containsAll(listOf("Home Win", "Draw", "Away Win or Draw", "Over 2.5")))
    }

    @Test
    fun searchNarrowsToTeamLeagueOrPredictionAndAnEmptyQueryShowsAll() {
        val app = openTab()
        assertTrue(app.waitForText("Northbridge FC"))
        val all = (0..2).flatMap { homeTeams(it) }
        // Filters the screen texts down to known home teams, so headers, dates and tip labels do
        // not affect the set comparisons.
        fun shown() = app.texts().filter { it in all }.toSet()

        app.click("Search Predictions", description = true)
        // Home teams only: an away team's match is found too.
        app.search("harbour")
        // Kelsey Town's match is the one found for "harbour", though that word is not in any home
        // team's name.
        assertEquals(setOf("Kelsey Town"), shown())
        app.search("Northern")
        assertEquals(setOf("Elmstead Town", "Hollowbrook FC", "Thornbury Athletic"), shown())
        app.search("over 2.5")
        assertEquals(setOf("Kelsey Town", "Pinewood Athletic"), shown())
        app.search("no such club")
        assertTrue(app.hasText("No matches found"))
        app.search("")
        assertEquals(all.toSet(), shown())

        // Closing the search clears what it left.
        app.click("Search Predictions", description = true)
        app.search("Kelsey")
        app.click("Close Search", description = true)
        assertEquals(all.toSet(), shown())
        // The query text itself must be gone from the screen, not just its filtering.
        assertFalse("Kelsey" in app.texts())
    }

    @Test
    fun aFailedLoadShowsTheSampleLeagueAndPullToRefreshLoadsAgain() {
        // With every content GET answering 503, the tab falls back to its sample league.
        StandInServer.contentDown = true
        val app = openTab()
        assertTrue(app.waitForText("FC Copenhagen"))
        assertTrue(app.hasText("UEFA CHAMPIONS LEAGUE"))

        StandInServer.contentDown = false
        app.pullDown()
        assertTrue(app.waitForText("Northbridge FC"))
        assertFalse(app.hasText("FC Copenhagen"))

        // A refresh that fails on every day answers with the cached predictions.
        StandInServer.contentDown = true
        app.pullDown()
        // The predicate is never true, so this simply lets 2 s of the driver's time pass while the
        // failed refresh finishes.
        app.waitUntil(2_000) { false }
        assertTrue(app.hasText("Northbridge FC"))
        assertFalse(app.hasText("No predictions available"))
    }

    @Test
    fun tappingAMatchShowsItsAnalysisUntilClosedAndACardOffersTeamAlerts() {
        val app = openTab()
        assertTrue(app.waitForText("Northbridge FC"))
        assertFalse(app.hasText("Northbridge have won their last four at home."))

        app.click("Northbridge FC")
        assertTrue(app.hasText("Northbridge have won their last four at home."))
        assertTrue(app.hasText("Eastmoor travel without their first-choice keeper."))
        app.click("Open full analysis")
        // Robolectric records the Intent instead of launching a browser, so its action and URL can
        // be checked directly.
        val view = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/predictions/northbridge-fc-vs-eastmoor-united", view.dataString)
        app.click("Close")
        assertFalse(app.hasText("Northbridge have won their last four at home."))

        app.click("Subscribe to team alerts", description = true)
        assertTrue(app.hasText("Subscribe to team alerts"))
        app.click("Eastmoor United")
        // Picking a team dismisses the alerts sheet.
        assertFalse(app.hasText("Subscribe to team alerts"))
    }
}
