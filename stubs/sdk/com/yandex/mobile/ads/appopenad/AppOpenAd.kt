// Stand-in for the Yandex Mobile Ads SDK: app-open ads. No ad network is reached; a loaded ad is a plain
// full-screen dialog with a close button, so that the app's load, show and dismiss paths run.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface AppOpenAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

class AppOpenAdLoader(context: android.content.Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    /** Delivers an ad on the main thread, as the SDK does; an empty ad unit id fails as an invalid request. */
    fun loadAd(configuration: AdRequestConfiguration) {
        val listener = listener ?: return
        Handler(Looper.getMainLooper()).post {
            if (configuration.adUnitId.isBlank()) listener.onAdFailedToLoad(AdRequestError(2, "Invalid ad unit id"))
            else listener.onAdLoaded(AppOpenAd(configuration.adUnitId))
        }
    }
}

class AppOpenAd internal constructor(private val adUnitId: String) {
    private var listener: AppOpenAdEventListener? = null

    fun setAdEventListener(listener: AppOpenAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        if (activity.isFinishing) {
            listener?.onAdFailedToShow(AdError("Activity is finishing"))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20))
        }
        layout.addView(TextView(activity).apply { text = "Ad"; textSize = 32f; setTextColor(Color.WHITE) })
        layout.addView(Button(activity).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
        dialog.setContentView(layout)
        dialog.setOnDismissListener { listener?.onAdDismissed() }
        dialog.show()
        listener?.onAdShown()
        listener?.onAdImpression(ImpressionData(adUnitId))
    }
}
