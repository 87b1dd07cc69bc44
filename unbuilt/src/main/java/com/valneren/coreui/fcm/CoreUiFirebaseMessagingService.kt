package com.valneren.coreui.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.valneren.coreui.notifications.CoreUiNotificationActivity
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kitet.sure.bet.R
import notification.NotificationData
import state.Constants

/**
 * Custom Firebase Messaging Service for CoreUI framework
 * Handles FCM token refresh and shows notifications for incoming messages
 */
class CoreUiFirebaseMessagingService : FirebaseMessagingService() {
    
    /**
     * A token refresh goes to super, which calls onNewToken. Every other intent is turned into a
     * RemoteMessage and handed straight to onMessageReceived without calling super, so every
     * notification shown comes from this class.
     */
    override fun handleIntent(intent: Intent?) {
        if (intent?.action == "com.google.firebase.messaging.NEW_TOKEN") return super.handleIntent(intent)
        Log.d("CoreUiFCM", "handleIntent called - preventing automatic notification")
        val remoteMessage = RemoteMessage(intent?.extras)
        onMessageReceived(remoteMessage)
    }
    
    /**
     * Override to provide complete control over notification display
     * Prevents FirebaseMessaging from showing automatic notifications
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("CoreUiFCM", "onMessageReceived called - processing FCM message")
        
        // Try to extract data from both data and notification payloads
        
        // Data payload of the message
        val data = remoteMessage.data
        
        // Notification payload of the message, if any
        val notification = remoteMessage.notification
        
        Log.d("CoreUiFCM", "Data payload: ${data.keys.joinToString()}")
        Log.d("CoreUiFCM", "Data values: ${data.entries.joinToString { "${it.key}=${it.value}" }}")
        Log.d("CoreUiFCM", "Notification payload: title='${notification?.title}', body='${notification?.body}'")
        
        // Extract title and body from data payload first, then notification payload
        var title = data["title"]
        var body = data["body"]
        var contentSource = "data"
        
        // If data payload doesn't have title/body, try notification payload
        if (title.isNullOrBlank() || body.isNullOrBlank()) {
            val notificationTitle = notification?.title
            val notificationBody = notification?.body
            
            if (!notificationTitle.isNullOrBlank() && !notificationBody.isNullOrBlank()) {
                title = notificationTitle
                body = notificationBody
                contentSource = "notification"
            } else {
                // The message is dropped without any notification when neither payload has both a
                // non-blank title and body.
                return
            }
        }
        
        // Extract optional button data from data payload
        val buttonText = data["button_text"]
        val buttonLinkUrl = data["link"]
        
        Log.d("CoreUiFCM", "Extracted buttonText='$buttonText', buttonLinkUrl='$buttonLinkUrl'")
        
        // Extract additional message fields for NotificationData
        val messageId = remoteMessage.messageId
        val collapseKey = remoteMessage.collapseKey
        // The Int time-to-live is widened to Long to fit NotificationData.
        val ttl = remoteMessage.ttl.toLong()
        
        // Create NotificationData - consolidate data and notification payloads
        val notificationData = NotificationData(
            title = title,
            body = body,
            buttonText = buttonText,
            buttonLinkUrl = buttonLinkUrl,
            contentSource = contentSource, // Track where content came from
            data = if (data.isEmpty()) emptyMap() else data,
            timestamp = System.currentTimeMillis(),
            messageId = messageId,
            collapseKey = collapseKey,
            ttl = ttl
        )
        
        // Create and show notification
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // Create content intent that opens the CoreUI activity
        val contentIntent = if (getSharedPreferences("coreui_notification_config", Context.MODE_PRIVATE)
                .getString("host_activity_class", null) != null) {
            // Try to build intent for host activity if configured
            try {
                // The preference is read again here. The !! below depends on the outer check
                // having already seen a non-null value.
                val hostActivityClassName = getSharedPreferences("coreui_notification_config", Context.MODE_PRIVATE)
                    .getString("host_activity_class", null)
                // Any exception in this block falls back to the built-in activity, including a
                // class name that cannot be resolved.
                val hostActivityClass = Class.forName(hostActivityClassName!!)
                z4_2.K(this, hostActivityClass, notificationData)
            } catch (e: Exception) {
                // Fallback to CoreUI activity if host activity class is invalid
                buildContentIntent(this, notificationData)
            }
        } else {
            // Use built-in CoreUI activity (default behavior)
            buildContentIntent(this, notificationData)
        }
        
        // Build notification with vibration
        
        val builder = NotificationCompat.Builder(this, "fcm_notifications")
            .setSmallIcon(R.drawable.soccer) // Use the soccer icon from CoreUI
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true) // Auto dismiss when tapped
            .setContentIntent(contentIntent)
            .setPriority((NotificationCompat.PRIORITY_HIGH)) // High priority for shade display
            .setVibrate(longArrayOf(0, 200, 100, 200, 100, 200)) // Vibration pattern
            .setWhen(notificationData.timestamp) // Set timestamp for proper ordering
        
        // Show the notification
        notificationManager.notify(1002, builder.build())
    }
    
    /**
     * The token is saved with apply(), which writes to disk in the background. Listeners are
     * notified before that write finishes.
     */
    override fun onNewToken(token: String) {
        
        // Store token and notify listeners
        val context = applicationContext
        context.getSharedPreferences("coreui_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("fcm_token", token)
            .apply()
        
        // Notify any registered listeners about token refresh
        synchronized(Constants.tokenListenersLock) {
            // Listeners run while the lock is held, so a slow listener holds up any other code
            // waiting on the same lock.
            for (listener in Constants.tokenListeners) {
                listener.onTokenRefresh(token)
            }
        }
    }
    
    // MARK: - Helper Methods
    
    /**
     * Build content intent that opens the CoreUI built-in activity
     */
    private fun buildContentIntent(context: Context, notificationData: NotificationData): PendingIntent {
        val intent = Intent(context, CoreUiNotificationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Pass the notification content to the activity
            putExtra("extra_title", notificationData.title)
            putExtra("extra_body", notificationData.body)
            notificationData.buttonText?.let { putExtra("extra_button_text", it) }
            notificationData.buttonLinkUrl?.let { putExtra("extra_button_url", it) }
        }
        
        // The parent activities declared in the manifest are put under the target activity, so
        // Back goes to them instead of closing the task.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(intent)
        }
        
        // The request code and target are fixed, so with FLAG_UPDATE_CURRENT the latest message's
        // extras overwrite those of any earlier pending intent.
        return stackBuilder.getPendingIntent(
            202, // Request code
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE only exists from API 23 (M), so older versions get
                // FLAG_UPDATE_CURRENT alone.
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            } else {
                android.app.PendingIntent.FLAG_UPDATE_CURRENT
            }
        )!!
    }
}
