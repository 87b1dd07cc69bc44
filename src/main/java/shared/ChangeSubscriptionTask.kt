package shared

import billing.ReviseRequest
import billing.SubscriptionCallback
import billing.SubscriptionManager
import billing.SubscriptionResponse
import retrofit2.Callback

/**
 * Moves the stored subscription [subscriptionId] to [planId]. PayPal answers with an approve link
 * for the change, which SubscriptionCallback (id 3, the default branch: the stored id is kept) hands
 * to the listener.
 */
class ChangeSubscriptionTask(
    private val planId: String,
    private val manager: SubscriptionManager,
    private val subscriptionId: String
) : () -> Unit {
    // SubscriptionCallback is a raw Java Callback, so it is cast to the typed one the call takes.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        manager.api?.reviseSubscription(subscriptionId, ReviseRequest(planId))?.enqueue(SubscriptionCallback(manager, 3) as Callback<SubscriptionResponse>)
    }
}
