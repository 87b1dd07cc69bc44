/*
 * Reports connectivity as the first value that com.syladex.NetworkStatus.observe emits for the
 * context.
 */
package com.dorreria

import android.content.Context
import kotlinx.coroutines.flow.first

internal suspend fun isOnlineCheck(context: Context): Boolean {
    return com.syladex.NetworkStatus.observe(context).first()
}
