package app.premium

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import billing.ActiveSubscription
import billing.Plan

class PlanItemContent(
    val plans: List<*>,
    val isSubscribed: State<Boolean>,
    val context: Context,
    val planIdState: MutableState<String?>,
    val currentPlanState: MutableState<ActiveSubscription?>,
    val pendingPlanState: MutableState<Plan?>,
    val showSheetState: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // itemScope is marked changed (4) or same (2) only when the caller did not already report
        // it; index uses 32/16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // isCurrent starts true and is cleared unless the user is subscribed and this plan's id
        // matches the active subscription.
        var isCurrent = true
        // A masked value of 146 means both parameters are unchanged and no recomposition is
        // forced; only then is the item skipped.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val plan = plans[index] as Plan
            composer.startReplaceGroup(1630365577)
            val isSelected = this.planIdState.value == plan.id
            val subscribed = this.isSubscribed
            if (isSubscribedValue(subscribed)) {
                val planId = plan.id
                val current = this.currentPlanState.value
                if (planId != current?.planId) {
                    isCurrent = false
                }
            } else {
                isCurrent = false
            }
            val planChanged = composer.changedInstance(plan)
            // The click action is rebuilt when the subscription flag holder, the plan instance or
            // the context changes; the other holders are read when clicked.
            val invalid = composer.changed(subscribed) or planChanged or composer.changedInstance(this.context)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                val action = PlanClickAction(
                    plan, this.context, this.currentPlanState, this.isSubscribed, this.pendingPlanState,
                    this.planIdState, showSheetState
                )
                composer.updateRememberedValue(action)
                onClick = action
            }
            @Suppress("UNCHECKED_CAST")
            PlanCard(plan, isSelected, isCurrent, onClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
