package matches

import org.json.JSONArray

/** Readings of the content server's league arrays (`[{"name", "matches": [...]}]`) for the home dashboard. */
object MatchParser {
    private val scorePattern = Regex("(\\d+)\\s*[-:\u2013]\\s*(\\d+)")

    /** The number of matches over all leagues. */
    fun countMatches(leagues: JSONArray): Int =
        (0 until leagues.length()).sumOf { leagues.optJSONObject(it)?.optJSONArray("matches")?.length() ?: 0 }

    /** "H:A" from a score such as "1-4", "1:4" or "1 – 4"; null when the text holds no score. */
    fun extractScore(text: String): String? =
        scorePattern.find(text)?.let { "${it.groupValues[1]}:${it.groupValues[2]}" }
}
