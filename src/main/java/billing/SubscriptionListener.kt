package billing

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface SubscriptionListener {
    fun onPlansLoaded(plans: List<*>) {}
    fun onSubscriptionLoaded(subscription: ActiveSubscriptionResponse) {}
    fun onSubscribeCompleted() {}
    fun onCancelCompleted() {}

    fun onApprovalUrl(url: String) {}

    /** A plan change was asked for, but no subscription id is stored to revise. */
    fun onMissingSubscription() {}
}
