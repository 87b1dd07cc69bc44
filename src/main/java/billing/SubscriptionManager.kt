package billing

import android.content.Context
import android.content.SharedPreferences
import common.ValueHolder
import network.RequestQueue
import okhttp3.OkHttpClient
import java.util.concurrent.CopyOnWriteArrayList

class SubscriptionManager(
    context: Context
) {

    companion object {
        @Volatile
        var instance: SubscriptionManager? = null

        /**
         * Double-checked locking: the volatile field publishes the instance, and the second check
         * stops two threads from each constructing one.
         */
        fun getInstance(context: Context): SubscriptionManager = instance ?: synchronized(this) {
            instance ?: SubscriptionManager(context).also { m -> instance = m }
        }
    }

    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(
        "jsy738", Context.MODE_PRIVATE
    )
    val pendingTasks = CopyOnWriteArrayList<() -> Unit>()
    var api: BillingApi? = null
    var listener: SubscriptionListener? = null
    val client = RequestQueue(OkHttpClient())

    /** Runs [task] right away when the API is ready, otherwise hands it to [client]. */
    fun whenReady(task: () -> Unit) {
        api?.let {
            task()
            return
        }
        // Deferred rather than dropped while api is unset.
        client.enqueue(ValueHolder(this, task, false, 3))
    }

    private fun BillingApi.loadPlans(
        listener: SubscriptionListener?,
        onSuccess: (List<PlansResponse.PlanID>) -> Unit
    ) {
        plans { planIds ->
            val planList = planIds.filter { it.status == "ENABLED" }

            // With no ENABLED plans the listener gets an empty list and onSuccess is skipped.
            if (planList.isEmpty()) {
                listener?.onPlansLoaded(emptyList<PlansResponse.PlanID>())
                return@plans
            }
            onSuccess.invoke(planList)
        }
    }

    fun checkLastSubscription(deferred: Boolean) {
        // A missing or null id becomes empty and counts as no stored subscription.
        val lastSubscriptionId = prefs.getString("last_subscription_id", "") ?: ""

        if (lastSubscriptionId.isBlank()) {
            // Deferred callers still get their completion callback when there is nothing to check.
            if (deferred) listener?.onSubscribeCompleted()
            return
        }
        whenReady { api?.subscription(listener, lastSubscriptionId, deferred) }
    }

    fun refreshLastSubscription(deferred: Boolean) {
        val lastSubscriptionId = prefs.getString("last_subscription_id", "") ?: ""

        if (lastSubscriptionId.isBlank()) {
            // Same rule as checkLastSubscription, but reporting cancel completion.
            if (deferred) listener?.onCancelCompleted()
            return
        }

        whenReady { api?.cancel(listener, lastSubscriptionId, deferred) }
    }

    init {
        // api is still null during construction, so this always goes through client; api and
        // listener are read only when the task runs.
        whenReady { api?.loadPlans(listener) { listener?.onPlansLoaded(it) } }
    }

}
