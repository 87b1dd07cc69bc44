/*
 * Runs one suspendable animation of a float from the value read through
 * animationState.anchoredDraggableState toward a target that source computes from config. invoke
 * leaves its receiver untouched; it builds a fresh instance holding scope, anchors and config and
 * starts that instance's invokeSuspend at once. A NaN target ends the call with Unit without
 * animating. Otherwise z.d_2.c drives the animation with duration, spec and a ValueUpdateLambda
 * callback.
 */
package app.core2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatAnimationLambda(
    val animationState: AnimationController,
    val duration: Float,
    val spec: z.w_2,
    continuation: Continuation<*>,
) : uk.i_2(4, continuation), Function4<f1.k_2, f1.e0_2, AnimationParams, Continuation<Any?>, Any?> {
    var label = 0
    var owner: f1.k_2? = null
    var source: f1.e0_2? = null
    var config: AnimationParams? = null

    override fun invoke(
        scope: f1.k_2,
        anchors: f1.e0_2,
        config: AnimationParams,
        continuation: Continuation<Any?>,
    ): Any? {
        return FloatAnimationLambda(
            animationState,
            duration,
            spec,
            continuation,
        ).apply {
            this.owner = scope
            this.source = anchors
            this.config = config
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                // scope is copied out before owner is cleared below, so the callback still
                // receives it.
                val scope = owner
                val target = source!!.d(config)
                if (!target.isNaN()) {
                    // The FloatRef, seeded with the start value, is one mutable cell shared with
                    // the callback.
                    val previousValue = kotlin.jvm.internal.Ref.FloatRef()
                    // Start from the current offset, or from 0 while it is still unknown
                    val initialAnimationValue = if (animationState.anchoredDraggableState.i.h().isNaN()) 0f else animationState.anchoredDraggableState.i.h()
                    previousValue.element = initialAnimationValue
                    owner = null
                    source = null
                    // label moves to 1 before the call so that a later resume enters the rethrow
                    // branch.
                    label = 1

                    val callback = ValueUpdateLambda(scope, previousValue, 0)
                    if (z.d_2.c(initialAnimationValue, target, duration, spec, callback, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // A resumed failure (an interrupted or cancelled animation) is rethrown.
            1 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
