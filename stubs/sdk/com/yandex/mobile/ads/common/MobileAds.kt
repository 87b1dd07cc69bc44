// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Called once the SDK is ready to load ads. */
fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    /** The stand-in has nothing to set up: it reports completion on the main thread, as the SDK does. */
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }
}
