/*
 * Shows a notification's title, body and optional button in a Compose screen styled with the saved
 * theme, font and direction settings. onCreate does all the work before anything is drawn. It
 * applies the locale, reads the four extras from the launching intent, reads the style values from
 * Constants, and hands everything to NotificationContent in one setContent call.
 */
package com.valneren.coreui.notifications

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowCompat
import state.Constants

/**
 * Built-in Notification Activity for CoreUI
 * Displays notifications with full theme support using CoreUI compose components
 */
class CoreUiNotificationActivity : ComponentActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // Apply current locale
        val currentLocale = Constants.getCurrentLocale(this)
        // setApplicationLocales changes the locale for the whole app, not just this screen.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(currentLocale)
        )
        
        // Extract notification data from intent
        val title = intent.getStringExtra("extra_title") ?: ""
        // A missing title or body becomes an empty string, so the screen always gets text. Button
        // text and url stay null when absent.
        val body = intent.getStringExtra("extra_body") ?: ""
        val buttonText = intent.getStringExtra("extra_button_text")
        val buttonUrl = intent.getStringExtra("extra_button_url")
        
        // Get theme state from CoreUI
        val themeMode = Constants.getThemeMode(this)
        val fontFamily = Constants.getFontFamilyState(this)
        val customSubtitleFont = Constants.getCustomSubtitleFont(this)
        // The stored value is divided by 16, so 16 gives 1.0 and 20 gives 1.25.
        val textSize = Constants.getFontSizeMultiplier(this) / 16f
        val isForcedLTR = Constants.getIsForcedLTR(this)
        
        // All values were read once above, so settings changed later take effect only when
        // onCreate runs again.
        setContent {
            NotificationContent(
                themeMode = themeMode,
                fontFamily = fontFamily,
                customSubtitleFont = customSubtitleFont,
                textSize = textSize,
                isForcedLTR = isForcedLTR,
                activityContext = this@CoreUiNotificationActivity,
                title = title,
                body = body,
                buttonText = buttonText,
                buttonUrl = buttonUrl
            )
        }
    }
}
