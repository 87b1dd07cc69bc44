package app.predictions

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * A top-level delegate keeps one DataStore for "predictions_cache" per process, as tipsDataStore.
 */
val Context.predictionsDataStore by preferencesDataStore(name = "predictions_cache")
