/*
 * Runs one transition on an AnimationController as a suspend lambda over a CoroutineScope, with
 * kind fixed at construction choosing the call. Kinds 1, 3, 10, 12 and 14 call expand; 2, 8 and 11
 * call show; 4, 6 and 13 call hide; 5, 7, 9, 15 and any other unlisted value call partialExpand;
 * kind 0 has its own rule. invoke goes through create for a fresh instance, so every run starts at
 * label 0, then drives that instance's invokeSuspend. A suspension passes COROUTINE_SUSPENDED up
 * the chain, and the resume rethrows any failure or returns Unit.
 */
package app.core2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    val state: AnimationController,
    continuation: Continuation<*>,
    val kind: Int,
) : uk.i_2(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Zero before the transition starts, and 1 (or 2 for kind 0) once it has been started; any
     * other value reaching invokeSuspend throws IllegalStateException.
     */
    var label = 0

    /**
     * The value argument is ignored, so the new instance keeps only state, completion and kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            // Kinds 0 to 15 are copied as they are, and every other kind becomes 16. Kind -1 or 20
            // both yield 16, which invokeSuspend then treats like 5, 7, 9 and 15 by calling
            // partialExpand.
            0 -> StateCollectLambda(state, completion, 0)
            1 -> StateCollectLambda(state, completion, 1)
            2 -> StateCollectLambda(state, completion, 2)
            3 -> StateCollectLambda(state, completion, 3)
            4 -> StateCollectLambda(state, completion, 4)
            5 -> StateCollectLambda(state, completion, 5)
            6 -> StateCollectLambda(state, completion, 6)
            7 -> StateCollectLambda(state, completion, 7)
            8 -> StateCollectLambda(state, completion, 8)
            9 -> StateCollectLambda(state, completion, 9)
            10 -> StateCollectLambda(state, completion, 10)
            11 -> StateCollectLambda(state, completion, 11)
            12 -> StateCollectLambda(state, completion, 12)
            13 -> StateCollectLambda(state, completion, 13)
            14 -> StateCollectLambda(state, completion, 14)
            15 -> StateCollectLambda(state, completion, 15)
            else -> StateCollectLambda(state, completion, 16)
        }
    }

    /**
     * Every branch does the same thing, so the result depends only on create and the new
     * instance's invokeSuspend, never on this instance's label.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            1 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            2 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            3 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            4 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            5 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            6 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            7 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            8 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            9 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            10 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            11 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            12 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            13 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            14 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            15 -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as StateCollectLambda).invokeSuspend(Unit)
        }
    }

    // Runs the state transition selected by kind
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        when (kind) {
            // Kind 0 calls partialExpand when skipPartiallyExpanded is false and hide when it is
            // true. Labels 1 and 2 only record which call was made, and both finish the same way.
            // A resumed transition rethrows its failure (an interrupted or cancelled animation).
            0 -> when (label) {
                0 -> {
                    // skipPartiallyExpanded is read only here, at label 0; a change to it after
                    // the call starts does not affect this run.
                    if (!state.skipPartiallyExpanded) {
                        label = 1
                        if (state.partialExpand(this) === coroutineSuspended) return coroutineSuspended
                    } else {
                        label = 2
                        if (state.hide(this) === coroutineSuspended) return coroutineSuspended
                    }
                }
                1, 2 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // In each single-call kind the label moves to 1 before the state method is called. A
            // resume after suspension therefore goes to the rethrow branch instead of starting the
            // call again.
            1, 3, 10, 12, 14 -> when (label) {
                0 -> {
                    label = 1
                    if (state.expand(this) === coroutineSuspended) return coroutineSuspended
                }
                1 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            2, 8, 11 -> when (label) {
                0 -> {
                    label = 1
                    if (state.show(this) === coroutineSuspended) return coroutineSuspended
                }
                1 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            4, 6, 13 -> when (label) {
                0 -> {
                    label = 1
                    if (state.hide(this) === coroutineSuspended) return coroutineSuspended
                }
                1 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            5, 7, 9, 15 -> when (label) {
                0 -> {
                    label = 1
                    if (state.partialExpand(this) === coroutineSuspended) return coroutineSuspended
                }
                1 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                // Any kind not listed above, including 16 from create, lands here and calls
                // partialExpand like kinds 5, 7, 9 and 15.
                0 -> {
                    label = 1
                    if (state.partialExpand(this) === coroutineSuspended) return coroutineSuspended
                }
                1 -> throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The result of the transition is never returned; a completion without failure is Unit.
        return Unit
    }
}

/**
 * Rethrows the failure that a suspended call resumed with, as a compiled suspend lambda does;
 * [result] is the raw value that resumeWith hands to invokeSuspend.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun throwOnFailure(result: Any?) {
    // Result's constructor wraps the raw value without checking it. getOrThrow then throws the
    // stored exception if it is a failure, while a plain value such as Unit passes through and is
    // discarded.
    Result<Any?>(result).getOrThrow()
}
