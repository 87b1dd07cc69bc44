package billing

import app.subscriptions.ActiveSubscriptionCallback
import premium.PremiumStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The premium check: only the status "ACTIVE" (in any case) makes the user premium; any other
 * status, or no body, makes them not premium. An active subscription is then read in full for the
 * listener; [deferred] callers hear the outcome of an inactive one, and of a failed request.
 */
class SubscriptionDetailsCallback(
    private val manager: SubscriptionManager,
    private val subscriptionId: String,
    private val deferred: Boolean
) : Callback<SubscriptionDetails> {

    override fun onResponse(call: Call<SubscriptionDetails>, response: Response<SubscriptionDetails>) {
        val active = (response.body()?.status ?: "").equals("ACTIVE", ignoreCase = true)
        PremiumStatus.setActive(active)
        if (active) {
            manager.onSubscriptionVerified()
            manager.api?.getSubscription(subscriptionId)?.enqueue(ActiveSubscriptionCallback(manager, deferred))
        } else if (deferred) {
            manager.listener?.onSubscribeCompleted()
        }
    }

    override fun onFailure(call: Call<SubscriptionDetails>, t: Throwable) {
        if (deferred) manager.listener?.onCancelCompleted()
    }
}
