package app.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

import billing.ActiveSubscriptionResponse
import billing.Plan
import billing.PlanPriceComparator
import billing.SubscriptionListener

import kitet.sure.bet.R

/**
 * Serves as a SubscriptionListener whose callbacks write results into screen state and always
 * clear the loading flag at the end.
 */
@Suppress("UNCHECKED_CAST")
class ApprovalViewModel : SubscriptionListener {

    // Untyped because the class is built either from screen state or from plain values.
    @JvmField val selectedPlanId: Any?
    @JvmField val plans: Any?
    @JvmField val loading: Any?
    @JvmField val browser: Any?
    @JvmField val context: Any?
    @JvmField val currentPlan: Any?
    @JvmField val detailsRequested: Any?
    @JvmField val showDetails: Any?

    constructor(
        selectedPlanId: MutableState<String?>,
        plans: MutableState<List<Plan>>,
        loading: MutableState<Boolean>,
        browser: ActivityResultLauncher<Intent>,
        context: Context,
        currentPlan: MutableState<ActiveSubscriptionResponse?>,
        detailsRequested: MutableState<Boolean>,
        showDetails: MutableState<Boolean>
    ) {
        this.selectedPlanId = selectedPlanId
        this.plans = plans
        this.loading = loading
        this.browser = browser
        this.context = context
        this.currentPlan = currentPlan
        this.detailsRequested = detailsRequested
        this.showDetails = showDetails
    }

    /**
     * The callbacks cast every field back to a MutableState, Context or ActivityResultLauncher, so they
     * expect an instance built by the first constructor.
     */
    constructor(
        selectedPlanId: String?,
        plans: String?,
        detailsRequested: ArrayList<*>?,
        loading: String?,
        browser: String?,
        context: String?,
        currentPlan: String?,
        showDetails: Any?
    ) {
        this.selectedPlanId = selectedPlanId
        this.plans = plans
        this.detailsRequested = detailsRequested
        this.loading = loading
        this.browser = browser
        this.context = context
        this.currentPlan = currentPlan
        this.showDetails = showDetails
    }

    override fun onSubscribeCompleted() {
        val detailsRequested = this.detailsRequested as MutableState<Boolean>
        // detailsRequested is read before it is reset, so the toast shows only if the flag was set
        // when this callback ran.
        if (detailsRequested.value)
            Toast.makeText(context as Context, R.string.no_active_subcription, Toast.LENGTH_SHORT).show()

        detailsRequested.value = false
        (loading as MutableState<Boolean>).value = false
    }

    override fun onPlansLoaded(plans: List<*>) {
        // current is read before the plans are replaced, so it still holds the selection made
        // against the previous plan list.
        val sorted = plans.filterIsInstance<Plan>().sortedWith(PlanPriceComparator)

        val selectedPlanId = this.selectedPlanId as MutableState<String?>
        val current = selectedPlanId.value
        (this.plans as MutableState<Any?>).value = sorted

        // With no selection there is nothing to check against the new plans.
        if (current == null) {
            (loading as MutableState<Boolean>).value = false
            return
        }

        // Drops a selection whose plan is gone, e.g. selected "p2" with new plans "p1" and "p3"
        // gives null.
        if (!sorted.any { it.id == current }) {
            selectedPlanId.value = null
        }

        (loading as MutableState<Boolean>).value = false
    }

    override fun onSubscriptionLoaded(subscription: ActiveSubscriptionResponse) {
        (currentPlan as MutableState<ActiveSubscriptionResponse?>).value = subscription
        val detailsRequested = this.detailsRequested as MutableState<Boolean>
        (showDetails as MutableState<Boolean>).value = detailsRequested.value && subscription != null
        detailsRequested.value = false

        (loading as MutableState<Boolean>).value = false
    }

    override fun onCancelCompleted() {
        (loading as MutableState<Boolean>).value = false
        Toast.makeText(context as Context, R.string.failed_approval_link, Toast.LENGTH_SHORT).show()
    }

    override fun onApprovalUrl(url: String) {
        // Opens the URL with ACTION_VIEW through the browser, then clears loading.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        (browser as ActivityResultLauncher<Intent>).launch(intent)

        (loading as MutableState<Boolean>).value = false
    }

    /** A plan change with no stored subscription to revise: nothing was sent, so loading ends here. */
    override fun onMissingSubscription() {
        (loading as MutableState<Boolean>).value = false
        Toast.makeText(context as Context, R.string.no_active_subcription, Toast.LENGTH_SHORT).show()
    }
}
