/*
 * Drives a fling toward a target value in repeated passes: each pass either jumps one
 * threshold-sized step and then animates the rest with a linear tween, or applies the whole
 * remaining delta at once. During the tween, the caseId 1 ActionHandler feeds each frame's delta
 * to the stepper and checks the ScrollStopCondition, which can request another pass through
 * hasNextDelta. Otherwise settleFling decides whether the loop runs again.
 */
package app.fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal class FlingRunner(
    private val target: Ref.FloatRef,
    private val animatable: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val stateHolder: Ref.ObjectRef<FlingStateHolder>,
    private val threshold: Float,
    private val stepper: FlingStepper,
    private val pixelsPerStep: Float,
    private val spec: FlingDecay
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: FlingScope) {
        // The flag is cleared at the top of each pass and may be set again by the stop condition
        // or by settleFling, so the loop ends only when neither asks for another pass.
        val hasNextDelta = Ref.BooleanRef()
        hasNextDelta.element = true
        while (hasNextDelta.element) {
            hasNextDelta.element = false
            val nextStartDelta = target.element - animatable.element.value

            // Large remaining distances are handled in two parts unless the state holder asks for
            // immediate application, while distances below the threshold go to the direct path
            // below.
            if (!stateHolder.element.applyImmediately && !(abs(nextStartDelta) < threshold)) {
                // The jump keeps the sign of the remaining distance; for example a remaining
                // distance of -900 with a threshold of 300 moves by -300 first.
                val broadResult = nextStartDelta.sign * threshold
                stepper.invoke(scope, broadResult)
                animatable.element = animatable.element.copy(value = animatable.element.value + broadResult)

                // Animation length follows the remaining distance, capped at 100 ms
                val steps = (abs(target.element - animatable.element.value) / pixelsPerStep)
                    .roundToInt().coerceAtMost(100)

                val state = animatable.element
                val targetValue = target.element
                val stopCondition = ScrollStopCondition(stepper, stateHolder, target, spec, hasNextDelta, 0)
                val lastValue = Ref.FloatRef()
                lastValue.element = state.value
                state.animateTo(
                    targetValue,
                    tween(durationMillis = steps, easing = LinearEasing),
                    block = ActionHandler(lastValue, stepper, scope, stopCondition, 1)
                        as AnimationScope<Float, AnimationVector1D>.() -> Unit,
                )
                if (!hasNextDelta.element) {
                    // settleFling gets what is left of a 50 ms budget after the tween; a 60 ms
                    // tween passes -10.
                    hasNextDelta.element = stepper.settleFling(stateHolder, target, spec, animatable, 50L - steps)
                }
                continue
            }

            // The whole delta is applied in one call, and settleFling then gets the full 50 ms
            // budget.
            stepper.invoke(scope, nextStartDelta)
            hasNextDelta.element = stepper.settleFling(stateHolder, target, spec, animatable, 50L)
        }
    }
}
