/*
 * Fetches tips for three consecutive days starting today from a base URL in the app's manifest
 * metadata, with one GET per day. It flattens each day's league and match JSON into Tip objects. A
 * day with a non-200 status or an empty body adds nothing. A day with malformed JSON adds only the
 * matches parsed before the error, and the loop then moves on. Any other exception abandons all
 * days and returns an empty list. The network calls block, and loadTipsCoroutine runs this on the
 * IO dispatcher.
 */
package com.dorreria

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import model.Tip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal fun TipsViewModel.loadTipsFromServer(context: Context): List<Tip> {
    try {
    // If the application has no metadata bundle, the resulting exception reaches the outer catch
    // and an empty list is returned.
    val baseUrl = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData.getString("MY_BASE_URL") ?: ""
    
    Log.d("TipsViewModel", "Base URL: $baseUrl")
    
    if (baseUrl.isEmpty()) {
        Log.e("TipsViewModel", "Base URL is empty!")
        return emptyList()
    }
    val finalResult = ArrayList<Tip>()
    val today = Calendar.getInstance()
    // Offset i of 0 is the current day and 2 is two days later; Calendar.add carries across month
    // and year ends.
    for (i in 0..2) { // Load 3 days: today, tomorrow, day after tomorrow
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, i)
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
        
        val dayTips = ArrayList<Tip>()
        Log.d("TipsViewModel", "Loading tips for date: $dateStr")
        
        // The base URL is joined without a separator, so it must already end with the path
        // separator.
        val urlString = baseUrl + "tips_android.php?siku=" + dateStr
        Log.d("TipsViewModel", "Full URL: $urlString")
        
        try {
            val url = java.net.URL(urlString)
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.connectTimeout = 30000
            connection.readTimeout = 45000
            connection.requestMethod = "GET"
            connection.setRequestProperty("User-Agent", context.packageName)
            
            // Reading responseCode sends the request and waits, bounded by the 30 s connect and 45
            // s read timeouts set above.
            val responseCode = connection.responseCode
            
            // Check if server responds successfully
            if (responseCode != java.net.HttpURLConnection.HTTP_OK) {
                Log.e("TipsViewModel", "HTTP Error: $responseCode for URL: $urlString")
                // A non-200 status skips only this date, and tips already gathered for earlier
                // dates are kept.
                continue // Skip this date and continue with next
            }
            
            val jsonString = connection.inputStream.bufferedReader().use { it.readText() }
            
            // Validate response content before parsing
            if (jsonString.isEmpty()) {
                Log.w("TipsViewModel", "Empty response for URL: $urlString")
                continue
            }
            
            // dayTips is appended after this try, so if parsing fails partway, matches added
            // before the failing entry are still kept.
            try {
                val jsonArray = org.json.JSONArray(jsonString)
                
                for (j in 0 until jsonArray.length()) {
                    // optJSONObject and optJSONArray return null for entries of the wrong type,
                    // and those entries are skipped rather than failing the day.
                    val leagueObj = jsonArray.optJSONObject(j) ?: continue
                    val leagueName = leagueObj.optString("name", "")
                    val matchesArray = leagueObj.optJSONArray("matches") ?: continue
                    
                    for (k in 0 until matchesArray.length()) {
                        val matchObj = matchesArray.optJSONObject(k) ?: continue
                        val team1 = matchObj.optString("home", "")
                        val team2 = matchObj.optString("away", "")
                        val time = matchObj.optString("start_time", "")
                        val tip = matchObj.optString("tip", "")
                        matchObj.optString("scores", "")
                        val odds = matchObj.optString("status", "")
                        
                        val formattedDate = formatMatchTime(time, dateStr)
                        
                        // Skip matches without both team names
                        if (team1.isNotBlank() && team2.isNotBlank()) {
                            dayTips.add(
                                Tip(
                                    tip,
                                    odds,
                                    tip,
                                    team1,
                                    team2,
                                    formattedDate,
                                    leagueName,
                                    dateStr
                                )
                            )
                        }
                    }
                }
            } catch (jsonException: Exception) {
                Log.e("TipsViewModel", "JSON parsing error for URL: $urlString", jsonException)
                // Continue with next date - don't fail completely
            }
            finalResult.addAll(dayTips)
            
        } catch (e: Exception) {
            // Unlike the per-date skips, a connection or read error here discards every tip
            // gathered so far and returns an empty list.
            Log.e("TipsViewModel", "Error loading tips", e)
            return emptyList()
        }
    }
    
    Log.d("TipsViewModel", "Final result: Loaded ${finalResult.size} tips successfully for 3 days")
        return finalResult
    } catch (e: Exception) {
        Log.e("TipsViewModel", "Error loading tips", e)
        return emptyList()
    }
}
