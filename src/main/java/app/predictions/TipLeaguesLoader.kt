/*
 * Loads tips for today and the next two days through TipsCacheRepository's apiService,
 * loadCachedLeagues and saveLeagues. It answers from a usable cache first unless forceRefresh is
 * set.
 */
package app.predictions

import app.predictions.model.TipLeague
import app.tips.TipMapper
import app.util.TimeUtils
import java.time.LocalDate
import kotlinx.coroutines.CancellationException

internal suspend fun TipsCacheRepository.loadTipLeagues(forceRefresh: Boolean): Result<List<TipLeague>> {
        try {
            if (!forceRefresh) {
                val cached = loadCachedLeagues()
                if (cached != null) return Result.success(cached)
            }

            val allLeagues = mutableListOf<TipLeague>()
            val failures = mutableListOf<Exception>()
            for (i in 0..2) {
                // The request day comes from LocalDate.now(), formatted with apiDateFormatter for
                // getTips; i = 1 on a Friday asks for Saturday.
                val dateForApi = LocalDate.now().plusDays(i.toLong()).format(TimeUtils.apiDateFormatter)
                val dateLabel = TimeUtils.getDateLabel(i)
                try {
                    val dto = apiService.getTips(dateForApi)
                    val mapped = dto.map { TipMapper.toTipLeague(it, dateLabel) }
                    allLeagues.addAll(mapped)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it ends the whole load instead of skipping one
                    // day.
                    throw e
                } catch (e: Exception) {
                    failures += e // skip
                }
            }
            // When every day fails (offline, say), the cache fallback below answers.
            if (failures.size == 3) throw failures.last()

            // Saving only non-empty results keeps the previously saved leagues when no day has
            // tips.
            if (allLeagues.isNotEmpty()) {
                saveLeagues(allLeagues)
            }
            // One or two failed days still succeed with whatever loaded, which may be nothing.
            return Result.success(allLeagues)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any failure, a failed save included, answers with the cache when its hour and UK-day
            // rule still hold.
            val cached = loadCachedLeagues()
            return if (cached != null) Result.success(cached) else Result.failure(e)
        }
    }
