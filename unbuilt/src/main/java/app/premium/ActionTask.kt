/*
 * Packs several small actions into one () -> Unit object chosen by an integer kind, casting
 * receiver and payload to match that kind. Kinds 0 to 3 are UI actions. Every other kind,
 * including the 4 set by the secondary constructor, runs the HTTP/2 frame loop.
 */
package app.premium

import androidx.compose.runtime.MutableState
import app.gossip.TipsViewModel
import app.net.http2.ErrorCode
import app.net.http2.Http2Connection
import app.net.http2.Http2Reader
import app.persistentmap.closeQuietly
import app.predictions.model.LiveMatch
import app.predictions.model.PredictionMatch
import app.predictions.model.TipMatch
import java.io.IOException

internal class ActionTask(
    private val kind: Int,
    private val receiver: Any?,
    private val payload: Any?,
) : () -> Unit {

    /** Frame loop (connection callback + reader). */
    constructor(connection: Http2Connection, reader: Http2Reader) :
        this(4, reader, connection)

    override fun invoke() {
        when (kind) {
            // Kind 0 passes a LiveMatch's team names to a click callback held in receiver.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as (String, String) -> Unit)((payload as LiveMatch).homeTeam, payload.awayTeam)
            }
            // Kinds 1 and 3 write the chosen match's teams into the shared selection state, taken
            // from PredictionMatch and TipMatch respectively.
            1 -> (payload as MutableState<Pair<String, String>?>).value =
                (receiver as PredictionMatch).let { it.homeTeam to it.awayTeam }
            2 -> {
                val viewModel = receiver as TipsViewModel
                // The filter is stored before applyFilters runs, so filtering sees the new
                // selection.
                viewModel.mutableState.value =
                    viewModel.mutableState.value.copy(selectedFilter = payload as String)
                viewModel.applyFilters()
            }
            3 -> (payload as MutableState<Pair<String, String>?>).value =
                (receiver as TipMatch).let { it.home to it.away }
            else -> {
                val connection = payload as Http2Connection
                val reader = receiver as Http2Reader
                // Both codes start as INTERNAL_ERROR, so a non-IO exception that escapes the catch
                // still closes the connection with that code through finally.
                var errorCode = ErrorCode.INTERNAL_ERROR
                var errorCodeStream = ErrorCode.INTERNAL_ERROR
                var failure: IOException? = null
                try {
                    // The first read passes true and must succeed. A false result means no
                    // SETTINGS preface arrived, and it is reported as PROTOCOL_ERROR through the
                    // catch.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Frames are read until nextFrame returns false. A clean end closes the
                    // connection with NO_ERROR and the streams with CANCEL.
                    while (reader.nextFrame(false, this)) {
                    }
                    errorCode = ErrorCode.NO_ERROR
                    errorCodeStream = ErrorCode.CANCEL
                } catch (e: IOException) {
                    failure = e
                    errorCode = ErrorCode.PROTOCOL_ERROR
                    errorCodeStream = ErrorCode.PROTOCOL_ERROR
                } finally {
                    connection.close(errorCode, errorCodeStream, failure)
                    // The reader is closed only after connection.close has been given the outcome
                    // and any failure.
                    reader.closeQuietly()
                }
            }
        }
    }
}
