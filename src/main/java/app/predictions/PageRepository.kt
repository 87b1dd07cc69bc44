package app.predictions

import app.api.PredictionApi
import app.predictions.model.LiveLeague
import app.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageRepository(private val apiService: PredictionApi) {

    suspend fun loadAllPages(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            val collected = mutableListOf<LiveLeague>()
            // i takes only -1 and 0, because until excludes 1. Dates load in that order, so
            // leagues for the earlier label come first in the list.
            for (i in -1 until 1) {
                try {
                    // A failure here drops only this date, so the result can be a success holding
                    // an empty list.
                    collected += apiService.fetchLeagues(TimeUtils.getUkDate(i)).map { it.toDomain() }
                } catch (_: Exception) {
                    // a date that fails to load is skipped
                }
            }
            Result.success(collected)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadPageList(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            Result.success(apiService.getPageList().map { it.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun loadItemList(): Result<List<LiveLeague>> = withContext(Dispatchers.IO) {
        try {
            Result.success(apiService.getItemList().map { it.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
