/*
 * Pairs a league name with its mutable list of live matches.
 */
package app.predictions.model

import java.util.ArrayList

data class LiveLeague(
    val name: String,
    val matches: ArrayList<LiveMatch>
)
