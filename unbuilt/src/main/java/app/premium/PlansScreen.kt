package app.premium

import actions.StateAction
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import billing.ActiveSubscription
import billing.Plan
import billing.SubscriptionManager
import format.LineTransform
import kitet.sure.bet.R
import kotlinx.coroutines.CoroutineScope
import sheets.ChangePlanConfirmButton
import widgets.TextContent

class PlansScreen(
    val onRetry: () -> Unit,
    val spacing: Dp,
    val context: Context,
    val sheetState: SheetState,
    val isSubscribed: State<Boolean>,
    val horizontalPadding: Dp,
    val plansNavigator: SubscriptionManager,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val searchState: MutableState<String?>,
    val currentPlanState: MutableState<ActiveSubscription?>,
    val plansState: MutableState<List<Plan>>,
    val planIdState: MutableState<String?>,
    val pendingPlanState: MutableState<Plan?>,
    val showSheetState: MutableState<Boolean>,
    val showDialogState: MutableState<Boolean>,
    val scope: CoroutineScope
) : Function2<Composer, Int, Unit> {

    /**
     * Composable body for the plans screen: a full-size Box holding the header, a rounded surface
     * with the plan list, and up to three overlays driven by the state holders passed in.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when no parameter is reported as changed; only then
        // may the composer skip, and skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Full-size box node holding the header, the plans surface, the dialogs and the sheet
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(fillModifier)
            val factory = ComposeUiNode.Constructor
            // A new ComposeUiNode is created when inserting, otherwise the existing node is
            // reused; endNode at the end of this block closes it, so every path in between must
            // stay balanced.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These updaters write only when the value differs from what the node already holds,
            // so recomposition does not reset layout.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

            val subscribed = isSubscribed
            PlansHeader(isSubscribedValue(subscribed), onRetry, composer, 0)
            val surfaceModifier = fillModifier.padding(top = spacing)
            val cornerRadius = 28.dp
            val shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
            val surfaceColor = composer.consume(LocalColorScheme).surface
            val content = PlansContent(
                horizontalPadding, subscribed, plansNavigator, context, loadingState, errorState, searchState,
                currentPlanState, plansState, planIdState, pendingPlanState, showSheetState
            )
            val plans = plansState
            Surface(
                surfaceModifier, shape, surfaceColor, 0L, 4.dp, 0.dp,
                rememberComposableLambda(1539543777, true, content, composer), composer, 12607494, 104
            )

            // Information dialog about the current subscription
            val showInfo = showDialogState
            val infoVisible = showInfo.value
            // Both conditions are needed because the dialog reads details from the current
            // subscription; a true flag with no subscription shows nothing and leaves the flag
            // set.
            if (infoVisible && currentPlanState.value != null) {
                composer.startReplaceGroup(1003031682)
                val current = currentPlanState.value
                // When no loaded plan matches the subscription's planId, name falls back to an
                // empty string and the features list is empty.
                val plan = plans.value.firstOrNull { it.id == current?.planId }
                val name = plan?.name ?: ""
                val periodTitle = current?.details?.period?.title ?: ""
                val description = current?.details?.description ?: ""
                val status = current?.statusText ?: ""
                val cyclesOf = context.getString(R.string.cycles_of)
                val completed = context.getString(R.string.completed)
                val cycles: List<*> = current?.details?.cycles ?: emptyList<Any?>()
                // The cycle formatter is rebuilt when either localized string differs from the
                // last composition, such as after a locale change; otherwise the remembered
                // instance is reused.
                val formatterInvalid = composer.changed(cyclesOf) or composer.changed(completed)
                var cycleFormatter = composer.rememberedValue()
                if (formatterInvalid || cycleFormatter === Composer.Empty) {
                    cycleFormatter = CycleFormatter(0, cyclesOf, completed)
                    composer.updateRememberedValue(cycleFormatter)
                }
                @Suppress("UNCHECKED_CAST")
                val cyclesText = cycles.joinToString("\n", transform = cycleFormatter as (Any?) -> CharSequence)
                val features: List<*> = plan?.features ?: emptyList<Any?>()
                var featureTransform = composer.rememberedValue()
                // Remembered with no keys, so the same transform is kept for the life of this
                // group.
                if (featureTransform === Composer.Empty) {
                    featureTransform = LineTransform(14)
                    composer.updateRememberedValue(featureTransform)
                }
                @Suppress("UNCHECKED_CAST")
                val featuresText = features.joinToString("\n", transform = featureTransform as (Any?) -> CharSequence)
                var dismissInfo = composer.rememberedValue()
                if (dismissInfo === Composer.Empty) {
                    dismissInfo = StateAction(showInfo, 10)
                    composer.updateRememberedValue(dismissInfo)
                }
                @Suppress("UNCHECKED_CAST")
                AlertDialog(
                    dismissInfo as () -> Unit,
                    rememberComposableLambda(776009577, true, StateBoundLambda(showInfo, 3), composer),
                    null,
                    null,
                    rememberComposableLambda(1267625325, true, TextContent(11, plan), composer),
                    rememberComposableLambda(
                        1390529262, true,
                        PlanInfoText(name, periodTitle, description, status, cyclesText, featuresText), composer
                    ),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 16284
                )
            } else {
                // An empty group keeps the shared endReplaceGroup below balanced on both branches;
                // its key differs from the dialog branch, so the composer treats them as separate
                // content.
                composer.startReplaceGroup(989165382)
            }
            composer.endReplaceGroup()

            // Confirmation dialog for switching to another plan
            val pending = pendingPlanState.value
            // Each branch opens and closes its own group with distinct keys, so switching between
            // null and a pending plan discards the dialog's remembered values.
            if (pending == null) {
                composer.startReplaceGroup(1005339383)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1005339384)
                var dismissPending = composer.rememberedValue()
                if (dismissPending === Composer.Empty) {
                    dismissPending = StateAction(pendingPlanState, 11)
                    composer.updateRememberedValue(dismissPending)
                }
                val confirmButton = rememberComposableLambda(
                    -73642502, true,
                    ChangePlanConfirmButton(pending, planIdState, showSheetState, pendingPlanState, 1), composer
                )
                val dismissButton = rememberComposableLambda(474897720, true, StateBoundLambda(pendingPlanState, 2), composer)
                val title = PlanLambdas.changePlanTitle
                val text = PlanLambdas.changePlanText
                @Suppress("UNCHECKED_CAST")
                AlertDialog(
                    dismissPending as () -> Unit, confirmButton, null, dismissButton, title, text,
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
                )
                composer.endReplaceGroup()
            }

            // Bottom sheet for the selected plan
            if (showSheetState.value) {
                composer.startReplaceGroup(1006430584)
                // Null when planIdState holds no id from the loaded list; the sheet content
                // receives that null.
                val selectedPlan = plans.value.firstOrNull { it.id == planIdState.value }
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    // Remembered once; dismissal resets both showSheetState and planIdState
                    // through this one action.
                    onDismiss = SheetDismissAction(showSheetState, planIdState, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val sheetContent = rememberComposableLambda(
                    -1239894228, true,
                    PlanSheetContent(
                        selectedPlan, context, scope, sheetState, plansNavigator, subscribed, currentPlanState,
                        errorState, searchState, showSheetState, planIdState
                    ),
                    composer
                )
                @Suppress("UNCHECKED_CAST")
                ModalBottomSheet(
                    onDismiss as () -> Unit, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L,
                    null, null, null, sheetContent, composer, 6
                )
            } else {
                composer.startReplaceGroup(989165382)
            }
            composer.endReplaceGroup()
            // Closes the Box node started above; it must come after every group inside it is
            // ended.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
