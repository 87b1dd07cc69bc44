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
    @JvmField val selectedTrigger: Any?
    @JvmField val triggers: Any?
    @JvmField val loading: Any?
    @JvmField val navigator: Any?
    @JvmField val context: Any?
    @JvmField val approvalLink: Any?
    @JvmField val hasSubscription: Any?
    @JvmField val canApprove: Any?

    constructor(
        selectedTrigger: MutableState<String?>,
        triggers: MutableState<List<Plan>>,
        loading: MutableState<Boolean>,
        navigator: ActivityResultLauncher<Intent>,
        context: Context,
        approvalLink: MutableState<ActiveSubscriptionResponse?>,
        hasSubscription: MutableState<Boolean>,
        canApprove: MutableState<Boolean>
    ) {
        this.selectedTrigger = selectedTrigger
        this.triggers = triggers
        this.loading = loading
        this.navigator = navigator
        this.context = context
        this.approvalLink = approvalLink
        this.hasSubscription = hasSubscription
        this.canApprove = canApprove
    }

    /**
     * The callbacks cast every field back to a MutableState, Context or ActivityResultLauncher, so they
     * expect an instance built by the first constructor.
     */
    constructor(
        selectedTrigger: String?,
        triggers: String?,
        hasSubscription: ArrayList<*>?,
        loading: String?,
        navigator: String?,
        context: String?,
        approvalLink: String?,
        canApprove: Any?
    ) {
        this.selectedTrigger = selectedTrigger
        this.triggers = triggers
        this.hasSubscription = hasSubscription
        this.loading = loading
        this.navigator = navigator
        this.context = context
        this.approvalLink = approvalLink
        this.canApprove = canApprove
    }

    override fun onSubscribeCompleted() {
        val hasSubscription = this.hasSubscription as MutableState<Boolean>
        // hasSubscription is read before it is reset, so the toast shows only if the flag was set
        // when this callback ran.
        if (hasSubscription.value)
            Toast.makeText(context as Context, R.string.no_active_subcription, Toast.LENGTH_SHORT).show()

        hasSubscription.value = false
        (loading as MutableState<Boolean>).value = false
    }

    override fun onPlansLoaded(plans: List<*>) {
        // current is read before triggers is replaced, so it still holds the selection made
        // against the previous plan list.
        val sorted = plans.filterIsInstance<Plan>().sortedWith(PlanPriceComparator)

        val selectedTrigger = this.selectedTrigger as MutableState<String?>
        val current = selectedTrigger.value
        (triggers as MutableState<Any?>).value = sorted

        // With no selection there is nothing to check against the new plans.
        if (current == null) {
            (loading as MutableState<Boolean>).value = false
            return
        }

        // Drops a selection whose plan is gone, e.g. selected "p2" with new plans "p1" and "p3"
        // gives null.
        if (!sorted.any { it.id == current }) {
            selectedTrigger.value = null
        }

        (loading as MutableState<Boolean>).value = false
    }

    override fun onSubscriptionLoaded(subscription: ActiveSubscriptionResponse) {
        (approvalLink as MutableState<ActiveSubscriptionResponse?>).value = subscription
        val hasSubscription = this.hasSubscription as MutableState<Boolean>
        (canApprove as MutableState<Boolean>).value = hasSubscription.value && subscription != null
        hasSubscription.value = false

        (loading as MutableState<Boolean>).value = false
    }

    override fun onCancelCompleted() {
        (loading as MutableState<Boolean>).value = false
        Toast.makeText(context as Context, R.string.failed_approval_link, Toast.LENGTH_SHORT).show()
    }

    override fun onApprovalUrl(url: String) {
        // Opens the URL with ACTION_VIEW through the navigator, then clears loading.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        (navigator as ActivityResultLauncher<Intent>).launch(intent)

        (loading as MutableState<Boolean>).value = false
    }

    /** A plan change with no stored subscription to revise: nothing was sent, so loading ends here. */
    override fun onMissingSubscription() {
        (loading as MutableState<Boolean>).value = false
        Toast.makeText(context as Context, R.string.no_active_subcription, Toast.LENGTH_SHORT).show()
    }
}
