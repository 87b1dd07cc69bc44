package app.util

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Days as the content server counts them: its calendar day is the one in London, so the date sent
 * and the cache's day stamp follow that zone, not the phone's.
 */
object TimeUtils {
    private val london = ZoneId.of("Europe/London")
    private val ukDateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val labelFormatter = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH)

    /** The date the tips endpoint takes (yyyy-MM-dd); the other endpoints take [getUkDate]. */
    val apiDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /** yyyyMMdd of today plus [offset] days in London; -1 is yesterday. */
    fun getUkDate(offset: Int): String = ukDay(offset).format(ukDateFormatter)

    /**
     * "Today", "Tomorrow", then the date, e.g. "Sat, 14 Jun". The tips filter compares it exactly,
     * so the same offset must always give the same text.
     */
    fun getDateLabel(offset: Int): String = when (offset) {
        0 -> "Today"
        1 -> "Tomorrow"
        else -> ukDay(offset).format(labelFormatter)
    }

    private fun ukDay(offset: Int): LocalDate = LocalDate.now(london).plusDays(offset.toLong())
}
