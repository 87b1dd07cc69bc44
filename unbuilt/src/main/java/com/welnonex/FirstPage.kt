/*
 * Builds the activity's screen. It installs a splash screen, using SplashScreenImpl31 from API 31
 * and SplashScreenImpl below that, and sets a keep-on-screen condition. It then applies the
 * language tags from CoreUiSettings as the app locales. Finally it registers an activity result
 * launcher and passes it to ScreenContent, which becomes the Compose content.
 */
package com.welnonex

import activitycompose.ContentHost
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.h0_2
import app.SplashCondition
import callbacks.ResultCallback
import screens.ScreenContent
import settings.CoreUiSettings
import splash.SplashScreenImpl
import splashv31.SplashScreenImpl31

class FirstPage : Hilt_FirstPage() {

    public override fun onCreate(savedInstanceState: Bundle?) {

        val splashScreen: SplashScreenImpl =
            if (Build.VERSION.SDK_INT >= 31) SplashScreenImpl31(this) else SplashScreenImpl(this)
        splashScreen.install()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition(SplashCondition(1))

        val locales = LocaleListCompat.forLanguageTags(
            CoreUiSettings.getLanguageTags(this)
        )
        AppCompatDelegate.setApplicationLocales(locales)

        // Registration stays in onCreate because activity result launchers must be registered
        // before the activity reaches STARTED.
        val requestPermissionLauncher = registerForActivityResult(h0_2(2), ResultCallback(9, this))

        val content = ScreenContent(6, this, requestPermissionLauncher)
        ContentHost.setContent(this, androidx.compose.runtime.internal.a_2(-981870974, content, true))
    }
}
