/*
 * Takes the velocity component on the spec's orientation axis and runs the decay fling with it in
 * the fling runner's motion context, through a scroller bound to the given scroll scope. It then
 * writes the result back into velocityRef on that same axis, passing 0 for the other axis.
 */
package app.fling

import kotlinx.coroutines.withContext
import units.PackedVelocity

class FlingDecayAction(
    val logic: FlingSpec,
    val velocityRef: kotlin.jvm.internal.v_2,
    val velocity: Long,
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scrollScope: ScrollScope) {
        val scroller = ScopedScroller(logic, scrollScope)
        val runner = logic.flingRunner
        val ref = velocityRef
        val initialValue = ref.b
        val initialVelocity = logic.velocity(
            if (logic.orientation == Orientation.Horizontal) {
                PackedVelocity.xOf(velocity)
            } else {
                PackedVelocity.yOf(velocity)
            }
        )
        // withContext suspends until the decay run finishes, so velocityRef is updated only
        // afterwards.
        val left = (withContext(
            runner.motionContext,
            DecayRunBlock(initialVelocity, runner, scroller, null)
        ) as Number).toFloat()
        val consumed = logic.velocity(left)
        ref.b = if (logic.orientation == Orientation.Horizontal) {
            PackedVelocity.copy(initialValue, consumed, 0.0f, 2)
        } else {
            PackedVelocity.copy(initialValue, 0.0f, consumed, 1)
        }
    }
}
