/*
 * Builds a suspend block that reads the stored enabled flag each time it runs, treating a missing
 * flag as true. On Android 13 or later, it requests the notification posting permission through
 * the given launcher when the system reports notifications disabled.
 */
package com.valneren.coreui.components

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

internal fun NotificationPermissionCheck(
    activity: Activity,
    permissionRequester: ActivityResultLauncher<String>
): suspend CoroutineScope.() -> Unit = {
    val context = activity
    val prefs = context.getSharedPreferences("coreui_notifications", Context.MODE_PRIVATE)
    if (prefs.getBoolean("enabled", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!manager.areNotificationsEnabled()) {
            permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}
