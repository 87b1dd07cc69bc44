/*
 * Runs each drag under a user-input priority mutation of the velocity state, and reports drag
 * start and stop by launching coroutines in the node scope. Those launches happen only while the
 * node is attached and only when the matching callback differs from the DragDefaults no-op, so
 * default callbacks start no coroutine.
 */
package app.fling

import foundation.DragBlock
import foundation.Priority
import geometry.Offset
import input.PointerChange
import interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import mutation.MutateBlock
import mutation.PriorityMutex
import state.VelocityPair
import units.PackedVelocity

class DraggableNode(
    canDrag: (PointerChange) -> Boolean,
    enabled: Boolean,
    interactionSource: InteractionSource?,
    direction: Orientation,
) : BaseDraggableNode(canDrag, enabled, interactionSource, direction) {
    /**
     * These lateinit fields must be assigned before drag or the drag callbacks run, or reading
     * them throws.
     */
    lateinit var state: VelocityPair
    lateinit var orientation: Orientation
    var dragEnabled: Boolean = false
    lateinit var startCallback: suspend CoroutineScope.(Offset) -> Unit
    lateinit var stopCallback: suspend CoroutineScope.(PackedVelocity) -> Unit
    var reverseDirection: Boolean = false

    override suspend fun drag(handler: DragHandler) {
        val dragState = state
        val priority = Priority.UserInput
        val block = DragBlock(handler, this, null, 4)
        (dragState.vertical as PriorityMutex).mutate(priority, MutateBlock(dragState, block, null))
    }

    override fun onDragStarted(startedPosition: Long) {
        // PollingLoop kind 0 invokes startCallback with the start position wrapped as an Offset.
        if (isAttached && startCallback != DragDefaults.noOpOnDragStarted) {
            nodeScope().launch(start = CoroutineStart.DEFAULT, block = PollingLoop(this, startedPosition))
        }
    }

    override fun onDragStopped(event: DragStopped) {
        if (isAttached && stopCallback != DragDefaults.noOpOnDragStopped) {
            nodeScope().launch(start = CoroutineStart.DEFAULT, block = DragBlock(this, event, null, 5))
        }
    }

    /**
     * Enablement comes from dragEnabled, which starts false until set.
     */
    override fun isEnabled(): Boolean {
        return dragEnabled
    }
}
