/*
 * Kind 0 keeps the drag start position in intervalMillis and hands it to the node's startCallback
 * as an Offset. Kind 1 waits one interval, fetches, then repeats: it cancels the previous
 * countdown job, starts a new one, waits and fetches again, until the scope is no longer active or
 * delay throws on cancellation.
 */
package app.fling

import geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.gossip.LiveViewModel
import app.gossip.RefreshCountdownCoroutine

// Kind 0 forwards a drag start to the node; any other kind polls the view model at a fixed interval.
class PollingLoop : suspend (CoroutineScope) -> Unit {
    val kind: Int
    val intervalMillis: Long
    val target: Any

    constructor(intervalMillis: Long, viewModel: LiveViewModel) {
        kind = 1
        this.intervalMillis = intervalMillis
        target = viewModel
    }

    constructor(node: DraggableNode, position: Long) {
        kind = 0
        target = node
        intervalMillis = position
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> (target as DraggableNode).startCallback.invoke(coroutineScope, Offset(intervalMillis))
            else -> {
                val viewModel = target as LiveViewModel
                if (!coroutineScope.isActive) return
                delay(intervalMillis)
                viewModel.fetchLeagues()
                // With a 30000 ms interval, the first fetch comes after 30 s and each later one 30
                // s apart, with a fresh countdown started right after each fetch.
                while (true) {
                    viewModel.countdownJob?.cancel(null)
                    viewModel.countdownJob = coroutineScope.launch(
                        block = RefreshCountdownCoroutine(intervalMillis, viewModel, null, 1)
                    )
                    if (!coroutineScope.isActive) break
                    delay(intervalMillis)
                    viewModel.fetchLeagues()
                }
            }
        }
    }
}
