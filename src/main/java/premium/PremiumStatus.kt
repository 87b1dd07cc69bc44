package premium

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit

/**
 * Whether the user has an active subscription. The flag is persisted so that a start without
 * network keeps the last verified answer; the billing check ([setActive]) is its only writer.
 * Held in Compose state so that screens reading [isPremium] update when it changes.
 */
object PremiumStatus {
    private var prefs: SharedPreferences? = null
    private val premium = mutableStateOf(false)

    fun init(context: Context) {
        val store = context.applicationContext.getSharedPreferences("premium_status", Context.MODE_PRIVATE)
        prefs = store
        premium.value = store.getBoolean("is_premium", false)
    }

    fun isPremium(): Boolean = premium.value

    fun setActive(active: Boolean) {
        premium.value = active
        prefs?.edit { putBoolean("is_premium", active) }
    }
}
