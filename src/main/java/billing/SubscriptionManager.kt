package billing

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import network.RequestQueue
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/** Also known to its callers as [BillingManager]. */
typealias BillingManager = SubscriptionManager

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
    @JvmField
    val planCache = CopyOnWriteArrayList<Plan>()
    @JvmField
    var api: BillingApi? = null
    @JvmField
    var listener: SubscriptionListener? = null
    val client = RequestQueue(OkHttpClient())

    /** Called when a check finds the stored subscription active. */
    var onSubscriptionVerified: () -> Unit = {}

    private val settings = context.applicationContext.let {
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData
    }

    /**
     * Builds the billing client against the BILLING_BASE_URL setting, sending the token that the
     * BILLING_TOKEN setting holds, runs the tasks queued until now and re-verifies the stored
     * subscription.
     */
    fun connect(deferred: Boolean) {
        if (api == null) {
            val httpClient = client.httpClient.newBuilder()
                .addInterceptor(AuthInterceptor(lazy { settings?.getString("BILLING_TOKEN") ?: "" }))
                .build()
            api = Retrofit.Builder()
                .baseUrl(settings?.getString("BILLING_BASE_URL") ?: "")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BillingApi::class.java)
        }
        client.drain()
        checkLastSubscription(deferred)
    }

    /** Runs [task] right away when the API is ready, otherwise hands it to [client]. */
    fun whenReady(task: () -> Unit) {
        api?.let {
            task()
            return
        }
        // Deferred rather than dropped while api is unset.
        client.enqueue(task)
    }

    private fun BillingApi.loadPlans(
        listener: SubscriptionListener?,
        onSuccess: (List<PlansResponse.PlanID>) -> Unit
    ) {
        plans { planIds ->
            val planList = planIds.filter { it.status.equals("ACTIVE", ignoreCase = true) }

            // With no ACTIVE plans the listener gets an empty list and onSuccess is skipped.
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

    /** The plan ids and statuses of this app's product; a failed request gives none. */
    private fun BillingApi.plans(onResult: (List<PlansResponse.PlanID>) -> Unit) {
        listPlans("kitet.sure.bet").enqueue(object : Callback<PlansResponse> {
            override fun onResponse(call: Call<PlansResponse>, response: Response<PlansResponse>) =
                onResult(response.body()?.planIds ?: emptyList())

            override fun onFailure(call: Call<PlansResponse>, t: Throwable) = onResult(emptyList())
        })
    }

    private fun BillingApi.subscription(listener: SubscriptionListener?, subscriptionId: String, deferred: Boolean) {
        getSubscriptionStatus(subscriptionId).enqueue(SubscriptionDetailsCallback(this@SubscriptionManager, subscriptionId, deferred))
    }

    /** Cancels the stored subscription; [deferred] callers hear when it is done, or failed. */
    private fun BillingApi.cancel(listener: SubscriptionListener?, subscriptionId: String, deferred: Boolean) {
        cancelSubscription(subscriptionId, mapOf("reason" to "Cancelled in the app")).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (deferred) listener?.onCancelCompleted()
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                if (deferred) listener?.onCancelCompleted()
            }
        })
    }

    init {
        // api is still null during construction, so this always goes through client; api and
        // listener are read only when the task runs. Each plan is then fetched into the plan cache
        // (SubscriptionCallback id 1), as PlanListCallback does: the listener takes Plans, not ids.
        whenReady { api?.loadPlans(listener) { ids -> ids.forEach { it.id?.let { id -> @Suppress("UNCHECKED_CAST") api?.getPlan(id)?.enqueue(SubscriptionCallback(this, 1) as Callback<Plan>) } } } }
        connect(false)
    }

}
