package com.cyrelix.suretips

import androidx.datastore.preferences.core.edit
import app.gossip.AppViewModelProvider
import app.gossip.TipsViewModel
import app.predictions.TipsCacheRepository
import app.predictions.tipsDataStore
import app.util.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.time.Duration
import java.util.TimeZone

/** The `tips` route against the stand-in server's tips_android files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsTabTest {
    private val context = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The tips loader counts days on the phone's clock, the server in London.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        StandInServer.start()
        StandInServer.reset()
        clearCache()
    }

    @After
    fun tearDown() {
        AppDriver.closeAll()
        TimeZone.setDefault(zone)
    }

    // The DataStore lives as long as the process, across tests.
    private fun clearCache() = runBlocking<Unit> { context.tipsDataStore.edit { it.clear() } }

    private fun openTips(): AppDriver = AppDriver.start().apply {
        click("Tips")
        assertTrue(waitForText("Eastmoor United"))
    }

    @Test
    fun tipsOfTheThreeDaysShowAndADayFilterKeepsOnlyThatDay() {
        val app = openTips()
        // A team that plays on that day alone.
        val teams = mapOf("Today" to "Eastmoor United", "Tomorrow" to "Oakvale City", TimeUtils.getDateLabel(2) to "Brackenfield Town")
        for ((day, team) in teams) {
            app.click(day)
            assertTrue(day, app.waitForText(team))
            teams.values.filter { it != team }.forEach { assertFalse("$day: $it", app.hasText(it)) }
        }

        // A fetch that brings changed tips keeps the chosen day.
        app.click("Tomorrow")
        clearCache()
        app.click("Refresh Tips", description = true)
        val repository = TipsCacheRepository(context, AppViewModelProvider.predictionApi(context))
        assertTrue(app.waitUntil { runBlocking { repository.getCurrentTips() }.isNotEmpty() })
        // The saved tips are on their way to the screen: the other days must not come with them.
        assertFalse(app.waitUntil(1_000) { app.hasText("Eastmoor United") })
        assertTrue(app.hasText("Oakvale City"))

        app.click("All")
        assertTrue(app.hasText("Eastmoor United"))
    }

    @Test
    fun searchKeepsOnlyMatchingTeamsLeaguesOrTips() {
        val app = openTips()
        app.click("Search Tips", description = true)
        // A team, a league, a tip; Eastmoor United is on screen before any search.
        for ((query, shown) in listOf("sierra" to "UD Sierra Alta", "northern champ" to "Elmstead Town", "over 1.5" to "Greyhill United")) {
            app.type(query)
            app.advance(Duration.ofMillis(300))
            assertTrue(query, app.waitForText(shown))
            assertFalse(query, app.hasText("Eastmoor United"))
        }
        // Closing the search blanks the query and brings every tip back.
        app.click("Close Search", description = true)
        assertTrue(app.waitForText("Eastmoor United"))
        app.click("Search Tips", description = true)
        assertFalse(app.hasText("over 1.5"))
    }

    @Test
    fun revealingATipShowsItAndCountsTheClick() {
        val app = openTips()
        assertFalse(app.hasText("Expert Tip"))
        val hidden = app.texts().count { it == "Reveal" }
        // The first tip: Northbridge FC - Eastmoor United, "1".
        app.click("Reveal")
        assertTrue(app.hasText("Expert Tip"))
        assertTrue(app.hasText("Home Win"))
        assertEquals(hidden - 1, app.texts().count { it == "Reveal" })

        val viewModel = TipsViewModel(TipsCacheRepository(context, AppViewModelProvider.predictionApi(context)))
        viewModel.revealTip("a")
        viewModel.revealTip("b")
        assertEquals(setOf("a", "b"), viewModel.uiState.value.revealedTips)
        assertEquals(2, viewModel.uiState.value.revealClickCount)
    }

    @Test
    fun withTheServerDownCachedTipsStillShow() {
        openTips()
        StandInServer.contentDown = true
        val app = AppDriver.start()
        app.click("Tips")
        assertTrue(app.waitForText("Eastmoor United"))
        // The fetch, failing on every day, answers with the cache: no error.
        app.waitUntil(2_000) { false }
        assertTrue(app.hasText("Showing cached tips"))
        assertTrue(app.hasText("Eastmoor United"))
        assertFalse(app.hasText("No tips could be loaded"))
    }
}
