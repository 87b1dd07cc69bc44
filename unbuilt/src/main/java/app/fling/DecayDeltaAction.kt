/*
 * Subtracts what the nested pre-fling pass takes, flings the rest, offers the fling's leftover to
 * the nested post-fling pass, and returns the velocity consumed across all three steps.
 */
package app.fling

import units.PackedVelocity

// Runs a fling between the nested pre- and post-fling passes and returns the consumed velocity.
class DecayDeltaAction(val logic: FlingSpec) : suspend (PackedVelocity) -> PackedVelocity {

    override suspend fun invoke(velocity: PackedVelocity): PackedVelocity {
        val available = velocity.packedValue
        val preConsumed = logic.nestedDispatcher.preFling(available)
        val afterPreFling = PackedVelocity.minus(available, preConsumed.packedValue)
        val flingLeft = logic.fling(afterPreFling).packedValue
        val postConsumed = logic.nestedDispatcher.postFling(
            PackedVelocity.minus(afterPreFling, flingLeft),
            flingLeft,
        )
        // E.g. 1000 available, pre-fling takes 200, fling leaves 300, post-fling takes 100: the
        // result is 1000 - (300 - 100) = 800.
        return PackedVelocity(
            PackedVelocity.minus(available, PackedVelocity.minus(flingLeft, postConsumed.packedValue))
        )
    }
}
