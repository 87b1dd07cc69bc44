/*
 * Declares one preferences DataStore, named "tips_cache", on every Context.
 */
package app.predictions

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.tipsDataStore by preferencesDataStore(name = "tips_cache")
