/*
 * Downloads finished-match results for yesterday and today from the finished endpoint and flattens
 * the returned sections into one list of MatchItem. Each day is a separate blocking GET. Its JSON
 * array of sections, each holding a matches array, is walked, and each match with both a home and
 * an away name is kept along with its section name. splitTeams derives those names from the teams
 * string or from separate home and away fields. A parse error drops the rest of that day's
 * matches, while any other error discards both days and yields an empty list.
 */
package com.zalnevan

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.network.ApiClient
import n9.MatchItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches finished matches for yesterday and today and converts the JSON into
 * a flat list of [MatchItem]s. Returns an empty list on any error.
 */
suspend fun loadFinishedMatches(context: Context): List<MatchItem> {
    val finishedList = mutableListOf<MatchItem>()
    try {
        val base = ApiClient.baseUrl(context)
        // Offset -1 is yesterday and 0 is today, so yesterday's results come first in the list.
        for (dayOffset in -1..0) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, dayOffset)
            // Formats as eight digits, year then month then day with no separators, using the
            // device's default time zone.
            val dateStr = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.time)
            Log.d("LiveSectionCompose", "Loading finished matches for date: $dateStr")

            // The date is sent in the siku query parameter; base is concatenated as-is, so it has
            // to end with a path separator for the path to join correctly.
            val finishedUrl = "$base" + "finished.php?siku=$dateStr"
            Log.d("LiveSectionCompose", "Finished URL: $finishedUrl")
            Log.d("LiveSectionCompose", "User-Agent: ${context.packageName}")

            // Allows 30 s to connect and 45 s per read, and sends the package name as the
            // User-Agent.
            val connection = (URL(finishedUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = 30000
                readTimeout = 45000
                requestMethod = "GET"
                setRequestProperty("User-Agent", context.packageName)
            }

            // Any status other than 200 logs the code and skips that day without affecting the
            // other day.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // use closes the stream once the whole body has been read as UTF-8 text.
                val response = connection.inputStream.use { stream ->
                    BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).readText()
                }
                Log.d("LiveSectionCompose", "Finished response length: ${response.length}")
                Log.d("LiveSectionCompose", "Finished response preview: ${response.take(200)}")

                if (response.isNotEmpty()) {
                    try {
                        val sectionsArray = JSONArray(response)
                        for (k in 0 until sectionsArray.length()) {
                            // Non-object entries and sections without a matches array are skipped
                            // rather than failing the parse.
                            val sectionObj = sectionsArray.optJSONObject(k) ?: continue
                            val sectionName = sectionObj.optString("name", "")
                            val matchesArray = sectionObj.optJSONArray("matches") ?: continue
                            for (k2 in 0 until matchesArray.length()) {
                                val m = matchesArray.optJSONObject(k2) ?: continue
                                val teams = m.optString("teams", "")
                                val scores = m.optString("scores", "")
                                val time = m.optString("time", "")
                                val status = m.optString("status", "")

                                val (home, away) = splitTeams(teams, m)
                                Log.d("LiveSectionCompose", "Finished match: '$teams' -> Home: '$home' Away: '$away' Score: '$scores' Status: '$status'")
                                // Matches where either side is blank are dropped; for example,
                                // teams "Solo" with no home or away fields yields ("Solo", "") and
                                // is skipped.
                                if (home.isNotBlank() && away.isNotBlank()) {
                                    finishedList.add(
                                        MatchItem(home, away, scores, time, sectionName, status)
                                    )
                                }
                            }
                        }
                    } catch (jsonEx: Exception) {
                        Log.e("LiveSectionCompose", "JSON parsing error for URL: $finishedUrl", jsonEx)
                    }
                } else {
                    Log.w("LiveSectionCompose", "Empty response for URL: $finishedUrl")
                }
            } else {
                Log.e("LiveSectionCompose", "HTTP Error: ${connection.responseCode} for URL: $finishedUrl")
            }
        }
        Log.d("LiveSectionCompose", "Loaded ${finishedList.size} finished matches successfully")
        return finishedList
    } catch (e: Exception) {
        Log.e("LiveSectionCompose", "Error loading finished matches", e)
        return emptyList()
    }
}

/**
 * Tries the spaced separator first, so "Team A - Team B" gives ("Team A", "Team B"), and only then
 * splits at the first bare hyphen, so "A-B" gives ("A", "B"). Without any hyphen it falls back to
 * the match's home and away fields, and if either is blank it returns the teams string with an
 * empty away name, which the caller discards.
 */
private fun splitTeams(teams: String, match: JSONObject): Pair<String, String> {
    return when {
        teams.contains(" - ") -> {
            val parts = teams.split(" - ", limit = 2)
            if (parts.size == 2) parts[0].trim() to parts[1].trim() else teams to ""
        }
        teams.contains("-") -> {
            val parts = teams.split("-", limit = 2)
            if (parts.size == 2) parts[0].trim() to parts[1].trim() else teams to ""
        }
        else -> {
            val home = match.optString("home", "")
            val away = match.optString("away", "")
            if (home.isNotBlank() && away.isNotBlank()) home to away else teams to ""
        }
    }
}
