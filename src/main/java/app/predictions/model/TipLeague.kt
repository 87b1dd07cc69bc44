/*
 * Groups a league's tip matches under its name, adding a date label that TipLeagueDto lacks.
 */
package app.predictions.model

data class TipLeague(
    val name: String,
    val matches: List<TipMatch>,
    val dateLabel: String
)
