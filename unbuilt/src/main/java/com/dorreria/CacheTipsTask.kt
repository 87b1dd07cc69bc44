/*
 * Stores the tips in the private tips_cache preferences as one string of each tip's toString
 * joined by "|", with the current time in milliseconds that the loader uses to judge cache age.
 */
package com.dorreria

import android.content.Context
import android.util.Log
import model.Tip

internal fun cacheTips(context: Context, tips: List<Tip>) {
    val cachePrefs = context.getSharedPreferences("tips_cache", Context.MODE_PRIVATE)
    cachePrefs.edit()
        .putString("cached_tips", tips.joinToString("|") { it.toString() })
        .putLong("cache_time", System.currentTimeMillis())
        .apply()

    Log.d("TipsViewModel", "💾 Cached ${tips.size} tips to SharedPreferences")
    Log.d("TipsViewModel", "💾 Data cached asynchronously")
}
