/*
 * Reads device state such as battery charge, screen brightness, screen size and density, UI theme
 * and media volume from Android system services, turning the raw readings into nullable numbers,
 * mostly fractions rounded to two decimals. The methods share no state and can be called in any
 * order. A null context or a missing service gives null, or "light" for the theme. Most methods
 * wrap their work in try, log the exception through TapjoyLog.d and return null. The screen
 * methods branch on API level 30 between current display metrics and the deprecated
 * default-display path.
 */
package com.tapjoy

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

object TJDeviceInfo {
    fun getBatteryLevel(context: Context?): Float? {
        val bm = context?.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return null
        // The capacity is a percentage, so a reading of 57 becomes 0.57.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100.0f
    }

    fun getBrightness(context: Context?): Float? = try {
        context?.contentResolver?.let { resolver ->
            val brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS)
            // The setting is read on a 0–255 scale, so 128 gives 0.50196, rounded half-up to 0.50;
            // only a missing setting is caught here.
            BigDecimal((brightness / 255f).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        }
    } catch (e: Settings.SettingNotFoundException) {
        TapjoyLog.d(e.message)
        null
    }

    fun getDeviceScreenLayoutSize(context: Context?): Int? = try {
        // Masking keeps only the size bits, so the result compares against the SCREENLAYOUT_SIZE
        // constants rather than holding the full layout flags.
        context?.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK)
    } catch (e: Exception) {
        TapjoyLog.d("Error getting screen density/dimensions/layout: $e")
        null
    }

    fun getScreenDPI(context: Context?): Int? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Here the density comes from the resources' metrics, not from a window or display.
            context?.resources?.displayMetrics?.densityDpi
        } else {
            // Fallback for API < 30
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.densityDpi
        }
    } catch (e: Exception) {
        TapjoyLog.d(e.message ?: "")
        null
    }

    fun getScreenHeight(context: Context?): Int? = try {
        // This return leaves the whole function with null, not just the try expression.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Modern API for Android 11+
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars())
            // Only the status bar's top inset is subtracted, so a 2400-pixel display with a
            // 96-pixel bar reports 2304.
            val statusBarHeight = insets.top
            context?.resources?.displayMetrics?.heightPixels?.minus(statusBarHeight)
        } else {
            // Fallback for older versions
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
            var statusBarHeight = 0
            try {
                // On older versions the bar height is looked up as the platform dimen resource; if
                // it is absent or fails, 0 is subtracted.
                val resourceId = context?.resources?.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId != null && resourceId > 0) {
                    statusBarHeight = context?.resources?.getDimensionPixelSize(resourceId) ?: 0
                }
            } catch (_: Exception) { }
            displayMetrics.heightPixels - statusBarHeight
        }
    } catch (e: Exception) {
        TapjoyLog.d(e.message ?: "")
        null
    }

    fun getScreenWidth(context: Context?): Int? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.resources?.displayMetrics?.widthPixels
        } else {
            // Fallback for API < 30
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    } catch (e: Exception) {
        TapjoyLog.d(e.message ?: "")
        null
    }

    fun getTheme(context: Context?): String {
        val uiMode = (context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.nightMode
        // Only MODE_NIGHT_YES counts as dark; auto, no, custom or an unreadable mode all give
        // "light".
        return if (uiMode != null && uiMode == UiModeManager.MODE_NIGHT_YES) "dark" else "light"
    }

    fun getVolume(context: Context?): Float? = try {
        val audio = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return null
        val vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVol = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With volume 7 of 15 this gives 0.4667, rounded to 0.47; a maximum of 0 makes the
        // quotient non-finite, BigDecimal then throws, and the catch returns null.
        BigDecimal((vol / maxVol.toFloat()).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
    } catch (e: Exception) {
        TapjoyLog.d("Unable to fetch volume")
        null
    }

}
