package matches

/** One row of the home dashboard's mini lists; [score] is the score, or the kick-off time while there is none. */
data class MatchItem(
    val isLive: Boolean,
    val homeTeam: String,
    val awayTeam: String,
    val score: String,
    val time: String
)
