/*
 * Downloads one section endpoint through ApiClient on the IO dispatcher and flattens its JSON
 * sections into MatchItem values, keeping the section name on each. Match times are rewritten by
 * GossipLoader for the scheduled and scores endpoints and passed through unchanged for any other
 * endpoint. Home and away names follow the same hyphen-splitting rules that splitTeams applies to
 * finished matches, and a match missing either name is left out. Any exception during the fetch or
 * parse discards everything and yields an empty list.
 */
package com.zalnevan

import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n9.MatchItem

/**
 * Fetches the live (or scores/scheduled) section for [endpoint] and parses it
 * into a flat list of [MatchItem]s.
 *
 * The fetch runs inside a `try/catch` and returns an **empty list** on any
 * error.
 */
suspend fun loadLiveSection(context: Context, endpoint: String): List<MatchItem> = withContext(Dispatchers.IO) {
    try {
        val base = ApiClient.baseUrl(context)
        Log.d("LiveSectionCompose", "Loading live data from: $base" + endpoint)

        val sections = ApiClient.fetchJsonArray("$base" + endpoint, context.packageName)

        Log.d("LiveSectionCompose", "Live response length: ${sections.length()}")

        val matches = mutableListOf<MatchItem>()
        // Today's date, the device time zone and the output pattern are built once per call and
        // reused for every scores match.
        val calendar = Calendar.getInstance()
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
        val timeZone = calendar.timeZone
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

        for (i in 0 until sections.length()) {
            val section = sections.optJSONObject(i) ?: continue
            val sectionName = section.optString("name", "")
            // Non-object entries and sections lacking a matches array are skipped instead of
            // aborting the parse.
            val matchesArray = section.optJSONArray("matches") ?: continue
            Log.d("LiveSectionCompose", "Section $i ($sectionName) has ${matchesArray.length()} matches")
            for (j in 0 until matchesArray.length()) {
                val match = matchesArray.optJSONObject(j) ?: continue
                Log.d("LiveSectionCompose", "Raw match data: $match")

                val teams = match.optString("teams", "")
                val scores = match.optString("scores", "")
                val time = match.optString("time", "")
                val status = match.optString("status", "")

                // Scheduled and live endpoints deliver times that need reformatting
                val formattedTime = when {
                    // The endpoint comparison is exact, so a name with a query string or different
                    // case falls into the else branch and keeps the raw time.
                    endpoint == "scheduled.php" -> GossipLoader.formatScheduledTime(time)
                    endpoint == "scores_android.php" -> GossipLoader.formatScoreTime(time, todayStr, timeZone, outputFormat)
                    else -> time
                }

                // " - " is tried before a bare "-" so spaced separators win; "Team A - Team B"
                // gives ("Team A", "Team B"), while "A-B" splits at the first hyphen into ("A",
                // "B").
                val (home, away) = when {
                    teams.contains(" - ") -> {
                        val parts = teams.split(" - ", limit = 2)
                        if (parts.size == 2) parts[0].trim() to parts[1].trim() else teams to ""
                    }
                    teams.contains("-") -> {
                        val parts = teams.split("-", limit = 2)
                        if (parts.size == 2) parts[0].trim() to parts[1].trim() else teams to ""
                    }
                    else -> {
                        val homeFromJson = match.optString("home", "")
                        val awayFromJson = match.optString("away", "")
                        if (homeFromJson.isNotBlank() && awayFromJson.isNotBlank()) {
                            homeFromJson to awayFromJson
                        } else {
                            teams to ""
                        }
                    }
                }

                Log.d("LiveSectionCompose", "Teams: '$teams' -> Home: '$home' Away: '$away' Score: '$scores' Status: '$status'")
                // A teams string with no hyphen and no usable home/away fields yields a blank away
                // name, so that match never reaches the list.
                if (home.isNotBlank() && away.isNotBlank()) {
                    matches.add(MatchItem(home, away, scores, formattedTime, sectionName, status))
                }
            }
        }

        Log.d("LiveSectionCompose", "Loaded ${matches.size} matches successfully")
        // return@withContext leaves the withContext block, and its value becomes the function's
        // result.
        return@withContext matches

    } catch (e: Exception) {
        Log.e("LiveSectionCompose", "Error loading live data", e)
        // Return empty list instead of crashing
        return@withContext emptyList()
    }
}
