package model

import kotlinx.coroutines.flow.first

/** Mirrors every value the data store emits into [PreferencesRepository.cache]. */
suspend fun PreferencesRepository.collectPreferences() {
    // Does not return until the data flow completes or the caller is cancelled; each emission
    // replaces the cache.
    dataStore.data.collect { cache.set(it) }
}

/** Reads the data store's current value. */
suspend fun PreferencesRepository.readPreferences() = dataStore.data.first()
