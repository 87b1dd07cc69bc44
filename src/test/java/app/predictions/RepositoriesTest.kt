/*
 * Checks what the four repositories return from StandInServer, reached through the app's API
 * client. Before each test the default zone becomes London, the server is started and reset and
 * both DataStores are cleared; afterwards the zone is put back. The helpers turn the server's data
 * files into (league name, match count, day label) triples, so results are compared by shape and
 * order rather than full content. Cases cover a full fetch, gossip falling back a day, cache use
 * with the server down, and one failing day being dropped.
 */
package app.predictions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.api.PredictionApi
import app.api.PredictionApiClient
import app.util.TimeUtils
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer
import java.io.File
import java.io.IOException
import java.util.TimeZone

/** The repositories against the stand-in server, through the app's MY_BASE_URL setting. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the other tests' sandbox, whose stand-in server holds the port
class RepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = PredictionApiClient.create(context)
    /**
     * Saved before setUp changes it, so tearDown can restore the JVM-wide default for the tests
     * that follow.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = runBlocking<Unit> {
        // The tips loader counts days on the phone's clock, the server in London.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        StandInServer.start()
        // Later tests switch contentDown and gossipBlankToday on; reset runs before every test.
        StandInServer.reset()
        // The DataStores live as long as the process, across tests.
        context.predictionsDataStore.edit { it.clear() }
        context.tipsDataStore.edit { it.clear() }
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    /** (league name, match count) of a data file, plus the label the app gives its day. */
    private fun file(path: String, label: String? = null) =
        Json.parseToJsonElement(File("stubs/data/$path").readText()).jsonArray.map {
            // The !! fail the test here if a data file's league lacks a name or matches.
            Triple(it.jsonObject["name"]!!.jsonPrimitive.content, it.jsonObject["matches"]!!.jsonArray.size, label)
        }

    /**
     * Joins the days in the given order, each labelled by getDateLabel as the repositories must
     * label them; offsets 0 and 2 give day0's leagues labelled Today, then day2's labelled with
     * their date.
     */
    private fun days(endpoint: String, vararg offsets: Int) =
        offsets.flatMap { file("$endpoint/day$it.json", TimeUtils.getDateLabel(it)) }

    @Test
    fun eachRepositoryReturnsTheLeaguesOfItsEndpointAndDays() = runBlocking {
        // Passing true asks for a refresh; predictions and tips must come back for today, tomorrow
        // and the day after, in that order.
        val predictions = PredictionRepository(context, api).fetchPredictions(true).getOrThrow()
        assertEquals(days("predictions_android", 0, 1, 2), predictions.map { Triple(it.name, it.matches.size, it.dateLabel) })
        val tips = TipsCacheRepository(context, api).fetchAndStoreTips()
        assertEquals(days("tips_android", 0, 1, 2), tips.map { Triple(it.name, it.matches.size, it.dateLabel) })

        val live = LiveRepository(api)
        val finished = live.loadFinished().getOrThrow()
        // Finished is yesterday's file then today's, with no day label, hence null in every
        // triple.
        assertEquals(file("finished/day-1.json") + file("finished/day0.json"), finished.map { Triple(it.name, it.matches.size, null) })
        assertEquals(file("live.json"), live.loadLive().getOrThrow().map { Triple(it.name, it.matches.size, null) })
        val scheduled = live.loadScheduled().getOrThrow()
        assertEquals(file("scheduled.json"), scheduled.map { Triple(it.name, it.matches.size, null) })
        // The first live match must be marked live, and no scheduled match may be live or lack an
        // away team.
        assertTrue(live.loadLive().getOrThrow()[0].matches[0].isLive)
        assertTrue(scheduled.flatMap { it.matches }.none { it.isLive || it.awayTeam.isBlank() })

        val gossip = GossipRepository(api).fetchGossip(false).getOrThrow()
        // With today's body present, gossip carries today's London date in yyyyMMdd.
        assertEquals(TimeUtils.getUkDate(0), gossip.date)
        assertTrue(gossip.body.isNotBlank())
    }

    @Test
    fun blankGossipOfTodayFallsBackToYesterday() = runBlocking {
        StandInServer.gossipBlankToday = true
        val gossip = GossipRepository(api).fetchGossip(false).getOrThrow()
        assertEquals(TimeUtils.getUkDate(-1), gossip.date)
        assertTrue(gossip.body.isNotBlank())
    }

    @Test
    fun cacheIsUsedWithinAnHourOfTheSameDayOnly() = runBlocking {
        val predictions = PredictionRepository(context, api)
        val tips = TipsCacheRepository(context, api)
        val fresh = predictions.fetchPredictions(true).getOrThrow()
        val freshTips = tips.fetchAndStoreTips()
        // From here every content request fails, so the answers below can come only from the
        // cache.
        StandInServer.contentDown = true
        assertEquals(fresh, predictions.getLatestLeagues())
        assertEquals(freshTips, tips.getCachedTips())
        // A refresh that fails on every day answers with the cache; with none, it fails.
        assertEquals(fresh, predictions.fetchPredictions(true).getOrThrow())
        assertEquals(freshTips, tips.fetchAndStoreTips())
        // The finished load is expected to fail outright with the server down.
        assertTrue(LiveRepository(api).loadFinished().isFailure)

        // Back-dates the stored timestamp by ageMs and sets the cache day to the London date at
        // offset day.
        suspend fun stamp(store: DataStore<Preferences>, prefix: String, ageMs: Long, day: Int) = store.edit {
            it[longPreferencesKey("${prefix}_timestamp")] = System.currentTimeMillis() - ageMs
            it[stringPreferencesKey("${prefix}_cache_date")] = TimeUtils.getUkDate(day)
        }
        // Two stale cases: 61 minutes old on today's date, past the hour, and fresh but stamped
        // yesterday.
        for ((ageMs, day) in listOf(61 * 60_000L to 0, 0L to -1)) {
            stamp(context.predictionsDataStore, "predictions", ageMs, day)
            stamp(context.tipsDataStore, "tips", ageMs, day)
            // With the server down, an unused cache leaves nothing.
            assertTrue(predictions.fetchPredictions(false).isFailure)
            assertEquals(emptyList<Any>(), tips.getCurrentTips())
            assertTrue(runCatching { tips.getCachedTips() }.isFailure)
        }
    }

    @Test
    fun aFailedDayIsSkippedAndTheOthersKept() = runBlocking {
        val tomorrow = TimeUtils.getUkDate(1)
        val yesterday = TimeUtils.getUkDate(-1)
        // Delegates to the real api and throws for one chosen day per endpoint.
        val failing = object : PredictionApi by api {
            override suspend fun getPredictions(date: String) =
                if (date == tomorrow) throw IOException("down") else api.getPredictions(date)
            override suspend fun getTips(date: String) =
                if (date.replace("-", "") == tomorrow) throw IOException("down") else api.getTips(date)
            override suspend fun getFinished(date: String) =
                if (date == yesterday) throw IOException("down") else api.getFinished(date)
        }
        val predictions = PredictionRepository(context, failing).fetchPredictions(true).getOrThrow()
        // Tomorrow's leagues are dropped while today's and day 2's stay in order.
        assertEquals(days("predictions_android", 0, 2), predictions.map { Triple(it.name, it.matches.size, it.dateLabel) })
        val tips = TipsCacheRepository(context, failing).fetchAndStoreTips()
        assertEquals(days("tips_android", 0, 2), tips.map { Triple(it.name, it.matches.size, it.dateLabel) })
        val finished = LiveRepository(failing).loadFinished().getOrThrow()
        // Only today's finished file remains once yesterday fails.
        assertEquals(file("finished/day0.json"), finished.map { Triple(it.name, it.matches.size, null) })
    }
}
