/*
 * Builds a dashboard screen that shows live and scheduled match counts and two short match lists
 * fetched from a remote API. HomeScreen keeps all screen state in remembered Compose state. One
 * effect reloads everything whenever connectivity reports online, and another refreshes only the
 * live side every 60 seconds. Both effects call fetchCounts and loadMiniMatches, which do their
 * network work on the IO dispatcher and return plain values that the effects write into state, so
 * each assignment redraws the cards, lists and update time.
 */
package com.zalnevan

import android.content.Context
import android.text.format.DateFormat
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.syladex.ConnectivityFlow
import com.network.ApiClient

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import java.util.Date

import matches.MatchItem
import matches.MatchParser

@Composable
fun HomeScreen() {
    val context = LocalContext.current

    var isLoading by remember { mutableStateOf(false) }
    // Counts are held as text because the cards only display them; "0" is both the starting value
    // and the value after a failed full load.
    var homeCountText by remember { mutableStateOf("0") }
    var awayCountText by remember { mutableStateOf("0") }
    var mainHomeMatches by remember { mutableStateOf(emptyList<MatchItem>()) }
    var mainAwayMatches by remember { mutableStateOf(emptyList<MatchItem>()) }
    // Zero means no load has succeeded yet, and the footer stays hidden until this holds a real
    // timestamp.
    var lastUpdatedAt by remember { mutableStateOf(0L) }

    // ---------------- ConnectivityFlow logic ----------------
    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished load when a newer connectivity value arrives, so an
        // offline-then-online flip restarts the fetch instead of running two at once. Offline
        // values change nothing, which leaves the last data on screen.
        ConnectivityFlow.observe(context).collectLatest { isOnline ->
            if (isOnline) {
                isLoading = true
                try {
                    // fetchCounts and the two list loads each fetch their endpoints separately, so
                    // one pass makes four requests. A failure in any of them reaches the generic
                    // catch, which clears both counts and both lists.
                    val (homeCount, awayCount) = fetchCounts(context)
                    homeCountText = homeCount.toString()
                    awayCountText = awayCount.toString()

                    mainHomeMatches  = loadMiniMatches(context, "scores_android.php", 5)
                    // Scheduled matches get a limit of 12, against 5 live ones, and only this call
                    // goes through the time-zone conversion in loadMiniMatches.
                    mainAwayMatches  = loadMiniMatches(context, "scheduled.php", 12)

                    lastUpdatedAt = System.currentTimeMillis()
                } catch (e: CancellationException) {
                    // A load cancelled by a newer connectivity value keeps what is shown.
                    throw e
                } catch (e: Exception) {
                    homeCountText = "0"
                    awayCountText = "0"
                    mainHomeMatches  = emptyList()
                    mainAwayMatches  = emptyList()
                } finally {
                    // Runs on success, failure and cancellation alike, so the progress bar does
                    // not stay up after a load ends.
                    isLoading = false
                }
            }
        }
    }

    // ---------------- Auto-refresh every 60s ----------------
    LaunchedEffect(Unit) {
        // Loops until the composable leaves composition, when LaunchedEffect cancels the coroutine
        // during delay.
        repeat(Int.MAX_VALUE) {
            delay(60_000)
            // Each tick makes a fresh observe call and reads only its first value, so the check
            // reflects connectivity at that moment rather than a standing subscription.
            val online = ConnectivityFlow.observe(context).first()
            if (online) {
                try {
                    // Only the live side is refreshed here: the scheduled count, the scheduled
                    // list and isLoading keep their values from the last connectivity-driven load.
                    val (homeCount, _) = fetchCounts(context)
                    homeCountText = homeCount.toString()
                    mainHomeMatches = loadMiniMatches(context, "scores_android.php", 5)
                    lastUpdatedAt = System.currentTimeMillis()
                } catch (e: Exception) {
                    // keep the previous values until the next refresh
                }
            }
        }
    }

    // ---------------- Display ----------------
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Equal weights split the row evenly between the two cards.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            CountCard(homeCountText, "Live matches", Modifier.weight(1f))
            CountCard(awayCountText, "Scheduled matches", Modifier.weight(1f))
        }
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 12.dp))
        MiniMatchList("Live now", mainHomeMatches)
        MiniMatchList("Coming up", mainAwayMatches)
        if (lastUpdatedAt > 0L) {
            Spacer(Modifier.height(16.dp))
            // getTimeFormat follows the device's 12- or 24-hour setting.
            Text(
                "Last update: " + DateFormat.getTimeFormat(context).format(Date(lastUpdatedAt)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Fetches the scores and scheduled endpoints one after the other on the IO dispatcher and returns
 * their counts as (live, scheduled). A failure in either request propagates to the caller rather
 * than producing a partial pair.
 */
suspend fun fetchCounts(context: Context): Pair<Int, Int> = withContext(Dispatchers.IO) {
    val base = ApiClient.baseUrl(context)

    val scoresUrl = base + "scores_android.php"
    val scores = ApiClient.fetchArray(url = scoresUrl, packageName = context.packageName)

    val scheduledUrl = base + "scheduled.php"
    val scheduled = ApiClient.fetchArray(url = scheduledUrl, packageName = context.packageName)

    MatchParser.countMatches(scores) to MatchParser.countMatches(scheduled)
}

/**
 * Fetches one endpoint and flattens its nested groups of matches into at most limit MatchItem
 * entries, in payload order. Groups or entries that are not JSON objects, and groups without a
 * matches array, are skipped. Because the limit check follows each add, a limit of 0 still returns
 * one item when any exist.
 */
suspend fun loadMiniMatches(context: Context, endpoint: String, limit: Int): List<MatchItem> = withContext(Dispatchers.IO) {
    val base = ApiClient.baseUrl(context)

    // endpoint: "scores_android.php" (=> Home)
    //           "scheduled.php"      (=> Away)
    val url = base + endpoint
    val arr = ApiClient.fetchArray(url = url, packageName = context.packageName)

    // Parse payload that looks like:
    // [ { "matches": [ { "time": "", "scores": "", "home": "...", "away": "..." }, ... ] }, ... ]

    val out = ArrayList<MatchItem>(limit)
    for (i in 0 until arr.length()) {
        val obj = arr.optJSONObject(i) ?: continue
        val matchesArr = obj.optJSONArray("matches") ?: continue

        for (j in 0 until matchesArr.length()) {
            val m = matchesArr.optJSONObject(j) ?: continue

            // Accept both shapes: home/away OR home_team/away_team
            val homeRaw = m.optString("home", m.optString("home_team", ""))
            val awayRaw = m.optString("away", m.optString("away_team", ""))

            // otherwise split "teams" on " - "
            val teams = m.optString("teams")
            // Separate names are used only when both are non-blank. If either is missing, the
            // entry falls back to splitting teams and drops the single name it had. Names are
            // trimmed, hyphens become spaces and whitespace runs collapse, so "Real-Madrid  CF"
            // becomes "Real Madrid CF".
            val pair: Pair<String, String> =
                if (homeRaw.isNotBlank() && awayRaw.isNotBlank()) {
                    homeRaw.trim().replace("-", " ").replace("\\s+".toRegex(), " ") to
                            awayRaw.trim().replace("-", " ").replace("\\s+".toRegex(), " ")
                } else {
                    val split = if (teams.isNotBlank()) {
                        Log.d("HomeDashboard", "🔍 Splitting teams: '$teams'")

                        // Splits only on a spaced hyphen, so a hyphen inside a name survives the
                        // split: "Paris Saint-Germain - Lyon" gives "Paris Saint-Germain" and
                        // "Lyon", and normalizing then turns the first into "Paris Saint Germain".
                        // Any count other than two parts yields empty names.
                        val parts = teams.split(" - ")
                        if (parts.size == 2) {
                            val home = parts[0].trim().replace("-", " ").replace("\\s+".toRegex(), " ")
                            val away = parts[1].trim().replace("-", " ").replace("\\s+".toRegex(), " ")
                            Log.d("HomeDashboard", "✅ Split: '$home' vs '$away'")
                            home to away
                        } else {
                            Log.w("HomeDashboard", "❌ Could not split teams: '$teams'")
                            "" to ""
                        }
                    } else {
                        "" to ""
                    }
                    split.first.trim().replace("-", " ").replace("\\s+".toRegex(), " ") to
                            split.second.trim().replace("-", " ").replace("\\s+".toRegex(), " ")
                }

            val finalHome = pair.first
            val finalAway = pair.second

            val scores = m.optString("scores", "")
            var time   = m.optString("time", "")

            // Timezone handling for scheduled matches
            if (endpoint == "scheduled.php") {
                // Times are read as HH:mm in a fixed UTC+02:00 offset, on today's date in that
                // offset, and then shifted to the device zone, so "20:00" becomes "18:00" on a
                // device set to UTC. An empty time, or any text not in two-digit HH:mm form, makes
                // parsing throw.
                try {
                    // Convert from UTC+02:00 to user's local timezone
                    val adminZone = java.time.ZoneId.of("UTC+02:00")
                    val userZone = java.time.ZoneId.systemDefault()

                    // Parse the time assuming it's in UTC+02:00
                    val today = java.time.LocalDate.now(adminZone)
                    val parsedTime = java.time.LocalTime.parse(time, java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
                    val adminTime = java.time.ZonedDateTime.of(
                        java.time.LocalDateTime.of(today, parsedTime),
                        adminZone
                    )

                    // Convert to user's local timezone
                    val localTime = adminTime.withZoneSameInstant(userZone)
                    val converted = localTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))

                    Log.d("HomeDashboard", "Time conversion: '$time' (${adminZone.id}) -> '$converted' (${userZone.id})")
                    time = converted
                } catch (e: Exception) {
                    Log.e("HomeDashboard", "Error converting time: '$time'", e)
                    // Keep original time if conversion fails
                }
            }

            // If there are digits and a hyphen/colon/en dash, normalize "scores" => "H:A"
            val normalized = if (scores.isNotBlank()) {
                // first number is home, second number is away
                // works for "1:4", "1-4", "1 – 4"
                val mm = "(\\d+)\\s*[-:–]\\s*(\\d+)".toRegex().find(scores)
                // Only the first digits-separator-digits run is used, so "2 - 1 (AET)" becomes
                // "2:1". Text without such a run yields null and moves on to the fallbacks.
                if (mm != null) {
                    val h = mm.groupValues.getOrNull(1)?.trim().orEmpty()
                    val a = mm.groupValues.getOrNull(2)?.trim().orEmpty()
                    if (h.isNotEmpty() && a.isNotEmpty()) "$h:$a" else null
                } else null
            } else null

            // fall back to extractScore, then to the time
            val finalScores = normalized ?: MatchParser.extractScore(scores) ?: time

            // An entry counts as live only on the scores endpoint, and only when
            // MatchParser.extractScore finds a score or the text contains an apostrophe, as in a
            // minute mark like "67'". The time field is filled from the raw scores text.
            out.add(
                MatchItem(
                    isLive = (endpoint == "scores_android.php") && (
                            (MatchParser.extractScore(scores) != null) || scores.contains("'")
                            ),
                    homeTeam = finalHome,
                    awayTeam = finalAway,
                    score = finalScores,
                    time = scores
                )
            )

            if (out.size >= limit) return@withContext out
        }
        if (out.size >= limit) return@withContext out
    }
    out
}

@Composable
private fun CountCard(count: String, label: String, modifier: Modifier) {
    // Shows the count in a large style above its label, and the caller's modifier sets the card's
    // share of the row.
    Card(modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(count, style = MaterialTheme.typography.headlineLarge)
            Text(label, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A titled list of matches: teams, then the score (or kick-off time); live ones carry a LIVE mark. */
@Composable
private fun MiniMatchList(title: String, matches: List<MatchItem>) {
    // An empty list draws nothing, not even its title, so a section disappears after a failed load
    // or an empty feed.
    if (matches.isEmpty()) return
    Spacer(Modifier.height(20.dp))
    Text(title, style = MaterialTheme.typography.titleMedium)
    matches.forEach { match ->
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // isLive can be true only for entries from the scores endpoint, so only the live list
            // shows this mark.
            if (match.isLive) {
                Text("LIVE", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.width(8.dp))
            }
            // The weight gives the team names the remaining width, which keeps the score at the
            // end of the row.
            Text("${match.homeTeam} vs ${match.awayTeam}", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Text(match.score, style = MaterialTheme.typography.labelLarge)
        }
    }
}
