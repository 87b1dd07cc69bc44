package core

import android.util.Log
import com.cyrelix.suretips.SureTipsApplication
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import user.UserManagerRegistry

/**
 * Load and event listener of the app-open ad. A loaded ad waits in [SureTipsApplication.appOpenAd]
 * for the next return to the foreground; once it has been shown (or failed to show) the next one
 * is loaded, since an ad shows only once.
 */
class AppOpenAdListener(private val app: SureTipsApplication) : AppOpenAdLoadListener, AppOpenAdEventListener {

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        app.appOpenAd = appOpenAd
        UserManagerRegistry.instances.forEach { it.adsLoaded = true }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        Log.e("AppOpenAd", "Failed to load: ${error.description}")
        app.appOpenAd = null
    }

    override fun onAdShown() {}

    override fun onAdFailedToShow(adError: AdError) {
        app.appOpenAd = null
        app.loadAppOpenAd()
    }

    override fun onAdDismissed() {
        app.appOpenAd = null
        app.loadAppOpenAd()
    }

    override fun onAdClicked() {}

    override fun onAdImpression(impressionData: ImpressionData?) {}
}
