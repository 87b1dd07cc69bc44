package actions

import billing.SubscribeRequest
import billing.SubscriptionCallback
import billing.SubscriptionManager
import billing.SubscriptionResponse
import retrofit2.Callback

/**
 * Creates a subscription to [planId]. The answer (SubscriptionCallback id 0) stores the new id as
 * last_subscription_id and hands the approve link to the listener; nothing is paid until the buyer
 * approves on PayPal, and only a later check that finds the subscription ACTIVE makes the user premium.
 */
class CreateSubscriptionTask(private val manager: SubscriptionManager, private val planId: String) : () -> Unit {
    // SubscriptionCallback is a raw Java Callback, so it is cast to the typed one the call takes.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        manager.api?.createSubscription(SubscribeRequest(planId))?.enqueue(SubscriptionCallback(manager, 0) as Callback<SubscriptionResponse>)
    }
}
