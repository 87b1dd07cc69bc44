package app.predictions

import app.api.PredictionApi
import app.predictions.model.LiveLeague
import app.util.TimeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRepository(private val apiService: PredictionApi) {

    suspend fun loadFinished(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            val collected = mutableListOf<LiveLeague>()
            val failures = mutableListOf<Exception>()
            // i runs -1 then 0, so yesterday's leagues come before today's in the merged list.
            for (i in -1 until 1) {
                try {
                    // A failure here drops only this date; when both fail, the load fails.
                    collected += apiService.getFinished(TimeUtils.getUkDate(i)).map { it.toDomain() }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than counted as a failed day.
                    throw e
                } catch (e: Exception) {
                    failures += e // a date that fails to load is skipped
                }
            }
            // Both days failed, so today's exception, the later one, becomes the failure.
            if (failures.size == 2) throw failures.last()
            Result.success(collected)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun loadLive(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            Result.success(apiService.getLive().map { it.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun loadScheduled(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            Result.success(apiService.getScheduled().map { it.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
