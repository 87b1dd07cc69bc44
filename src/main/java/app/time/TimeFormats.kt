package app.time

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** Kick-off times as the content server sends them ("9:30", "15:00") and as rows show them. */
object TimeFormats {
    val parseFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /** The kick-off in the output form; a time that does not parse is shown as received. */
    fun formatKickoff(time: String): String = try {
        LocalTime.parse(time, parseFormat).format(outputFormat)
    } catch (e: DateTimeParseException) {
        time
    }
}
