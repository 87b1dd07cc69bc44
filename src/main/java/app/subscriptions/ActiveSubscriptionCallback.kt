/*
 * Retrofit callback for the active-subscription request: it passes a body to the manager's
 * listener and, when deferred, ends the pending subscribe or cancel flow.
 */
package app.subscriptions

import billing.ActiveSubscriptionResponse
import billing.SubscriptionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the full active subscription (plan, next billing, last payment) to the manager's listener. */
class ActiveSubscriptionCallback(
    private val manager: SubscriptionManager,
    private val deferred: Boolean
) : Callback<ActiveSubscriptionResponse> {

    override fun onResponse(call: Call<ActiveSubscriptionResponse>, response: Response<ActiveSubscriptionResponse>) {
        // A missing body, as on an error status, is skipped here but still reports
        // onSubscribeCompleted when deferred; only onFailure reports onCancelCompleted.
        response.body()?.let { manager.listener?.onSubscriptionLoaded(it) }
        if (deferred) manager.listener?.onSubscribeCompleted()
    }

    override fun onFailure(call: Call<ActiveSubscriptionResponse>, t: Throwable) {
        if (deferred) manager.listener?.onCancelCompleted()
    }
}
