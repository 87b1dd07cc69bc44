/*
 * Runs one of two actions chosen by caseIndex: case 0 requests an interstitial ad, and any other
 * value either shows a toast when ads are already removed or starts a billing task through
 * SubscriptionManager with a PurchaseResultCallback attached.
 */
package app.update

import ads.AdsManager
import android.content.Context
import android.widget.Toast
import billing.BillingTask
import billing.SubscriptionManager
import com.cyrelix.suretips.MainActivity
import interstitial.InterstitialAds
import purchase.PurchaseResultCallback

class AdRemovalAction(val activity: MainActivity, val caseIndex: Int) : Function0<Unit> {

    override fun invoke():Unit {
        val context: Context = activity
        when (caseIndex) {
            0 -> {
                InterstitialAds.request(context)
            }

            else -> {
                if (AdsManager.isAdsRemoved()) {
                    // show toast
                    Toast.makeText(context, "You already removed ads", Toast.LENGTH_SHORT).show()
                } else {
                    val manager = SubscriptionManager.getInstance(context.applicationContext)
                    // The callback is set before whenReady is called, so it is already in place
                    // when the queued task is handed over.
                    manager.listener = PurchaseResultCallback(context, manager, false, 6)
                    manager.whenReady(BillingTask(manager, 1))
                }
            }
        }
        return Unit
    }
}
