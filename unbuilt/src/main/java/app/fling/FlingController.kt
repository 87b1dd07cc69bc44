/*
 * Serves one of two roles, chosen by constructor: turning pointer scroll events into queued scroll
 * deltas that drive a fling animation, or opening a profile asset and posting results to an
 * executor. The untyped fields hold different objects per role, so each method casts them and
 * works only on an instance built by the matching constructor. In the scroll role, onPointerScroll
 * offers VelocityVectors to the channel. performFling merges what is queued, runs the animation
 * under runGuarded and hands a release velocity to scrollAction, while settleFling waits for the
 * next queued vector.
 */
package app.fling

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import animation.AnimationFactory
import channels.EventChannel
import channels.SendFailure
import collections.ListOps
import foundation.ReceiveBlock
import functions.IndexedLambda
import geometry.Offset
import input.PointerChange
import input.PointerEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.core3.MultiHolder
import profile.ProfileCallback
import profile.ProfileVersions
import state.VelocityPair
import tasks.ResultRunnable
import tracking.AxisVelocityTracker
import units.DensityScope
import units.PackedVelocity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

// Holds either the wheel-scroll state (first constructor) or the profile writer state (second constructor).
class FlingController {
    var cachedState: Any? = null
    /**
     * Set true only by runGuarded while an animation runs; onPointerScroll returns it when an
     * event cannot scroll.
     */
    var isRunning: Boolean = false
    /**
     * Per constructor: config is the FlingSpec or the Executor, viewConfig the MultiHolder or the
     * ProfileCallback, channel the EventChannel or the asset name, density the DensityScope or the
     * profile File, and scrollAction the ScrollAction or the chosen version bytes.
     */
    val config: Any
    val viewConfig: Any
    val channel: Any
    var density: Any? = null
    val scrollAction: Serializable?
    var velocityTracker: Any? = null

    constructor(
        config: FlingSpec,
        viewConfig: MultiHolder,
        scrollAction: ScrollAction,
        density: DensityScope,
    ) {
        this.config = config
        this.viewConfig = viewConfig
        this.scrollAction = scrollAction
        this.density = density
        channel = com.bumptech.glide.c_2.H(Int.MAX_VALUE, 6, null)
        // Only this constructor creates the tracker pair, so recordVelocity and performFling need
        // a scroll-role instance.
        velocityTracker = VelocityPair(17)
    }

    constructor(
        manager: AssetManager,
        executor: Executor,
        callback: ProfileCallback,
        assetName: String,
        profileFile: File,
    ) {
        isRunning = false
        this.config = executor
        this.viewConfig = callback
        this.channel = assetName
        this.density = profileFile
        val sdk = Build.VERSION.SDK_INT
        // SDK 31 and up share one version, 26 and 27 each have their own, 28 to 30 share the API
        // 28 one, and anything below 26 gets null; e.g. SDK 29 selects forApi28.
        val version: ByteArray? = if (sdk >= 31) {
            ProfileVersions.forApi31
        } else {
            when (sdk) {
                26 -> ProfileVersions.forApi26
                27 -> ProfileVersions.forApi27
                28, 29, 30 -> ProfileVersions.forApi28
                else -> null
            }
        }
        this.scrollAction = version
    }

    /**
     * Maps a single-axis delta through velocity and axisToOffset, dispatches it through the scroll
     * scope owner's nested scope, then maps the dispatch result back to one axis value via
     * reverseOffset and offsetToAxis.
     */
    fun convertOffset(scrollScope: ScrollScope, delta: Float): Float {
        val logic = config as FlingSpec
        val scaled = logic.axisToOffset(logic.velocity(delta))
        val owner = scrollScope.logic
        return logic.offsetToAxis(
            logic.reverseOffset(
                owner.dispatchScroll(owner.nestedScope, scaled, 1)
            )
        )
    }

    fun onPointerScroll(event: PointerEvent): Boolean {
        val holder = viewConfig as MultiHolder
        val densityScope = density as DensityScope
        val vc = holder.viewConfiguration as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Scaled scroll factors are only read above API 26; older versions use a density-based step.
        val factor = -(if (sdk > 26) vc.scaledVerticalScrollFactor else densityScope.dpToPx(64))
        val horzFactor = -(if (sdk > 26) vc.scaledHorizontalScrollFactor else densityScope.dpToPx(64))

        val changes = event.changes
        var sum = Offset(0L)
        for (index in 0 until changes.size) {
            sum = Offset(Offset.add(sum.packedValue, changes[index].scrollDelta))
        }
        val total = sum.packedValue
        // Packed offsets keep x as float bits in the high 32 bits and y in the low 32. Each half
        // is scaled and repacked the same way, so a summed delta of (0, 1) with a vertical scroll
        // factor of 64 becomes (0, -64).
        val x = Float.fromBits((total shr 32).toInt()) * horzFactor
        val y = Float.fromBits((total and 0xffffffffL).toInt()) * factor
        val scrollDistance = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val logic = config as FlingSpec
        val axisDelta = logic.axisComponent(logic.reverseOffset(scrollDistance))
        // A zero axis delta never scrolls; a positive one needs room forward and a negative one
        // needs room backward.
        val canScroll = if (axisDelta != 0.0f) {
            if (axisDelta > 0.0f) {
                logic.scrollableState.canScrollForward()
            } else {
                logic.scrollableState.canScrollBackward()
            }
        } else {
            false
        }
        if (canScroll) {
            val time = (ListOps.first(event.changes) as PointerChange).uptimeMillis
            // The vector carries the first change's uptime and applyImmediately false; the event
            // counts as handled unless the offer fails.
            return (channel as EventChannel).offer(VelocityVector(scrollDistance, time, false)) !is SendFailure
        }
        return isRunning
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, path: String): FileInputStream? {
        return try {
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (viewConfig as ProfileCallback).notifyReady()
            }
            null
        }
    }

    /**
     * Wraps this controller, type and data in a ResultRunnable and hands it to the profile-role
     * executor.
     */
    fun postMessage(type: Int, data: Serializable?) {
        (config as Executor).execute(ResultRunnable(this, type, data, 6))
    }

    /**
     * Splits the packed delta into its x and y halves and adds each as a sample, at the vector's
     * time, to the matching axis tracker that performFling later reads.
     */
    fun recordVelocity(pair: VelocityVector) {
        val tracker = velocityTracker as VelocityPair
        val timeMillis = pair.timeMillis
        val offset = pair.delta
        (tracker.horizontal as AxisVelocityTracker).addSample(Float.fromBits((offset shr 32).toInt()), timeMillis)
        (tracker.vertical as AxisVelocityTracker).addSample(Float.fromBits((offset and 0xffffffffL).toInt()), timeMillis)
    }

    suspend fun runGuarded(logic: FlingSpec, block: FlingAnimationBlock) {
        // isRunning spans the whole animation, so onPointerScroll reports events as consumed
        // meanwhile; it is cleared however the animation ends.
        isRunning = true
        try {
            coroutineScope(androidx.lifecycle.h0_2(logic, block, null, 7))
        } finally {
            isRunning = false
        }
    }

    companion object {
        /**
         * Records the triggering vector and merges it with everything already queued, so a burst
         * of scroll events becomes one fling. A zero axis remainder returns early without
         * animating or invoking scrollAction. deltaRef, remaining and animationRef are shared with
         * FlingAnimationBlock, which runs under runGuarded.
         */
        @JvmStatic
        suspend fun performFling(
            controller: FlingController,
            logic: FlingSpec,
            delta: VelocityVector,
            factor: Float,
            speedLimit: Float,
        ) {
            val deltaRef = kotlin.jvm.internal.w_2()
            deltaRef.b = delta
            controller.recordVelocity(delta)
            val pending = findVelocity(controller.channel as EventChannel)
            if (pending != null) {
                controller.recordVelocity(pending)
                deltaRef.b = (deltaRef.b as VelocityVector).merge(pending)
            }
            val remaining = kotlin.jvm.internal.t_2()
            remaining.b = logic.offsetToAxis(logic.reverseOffset((deltaRef.b as VelocityVector).delta))
            if (ScrollDeltas.isZero(remaining.b)) {
                return
            }
            val animationRef = kotlin.jvm.internal.w_2()
            animationRef.b = AnimationFactory.createState(0.0f, 30)
            val block = FlingAnimationBlock(
                remaining,
                animationRef,
                deltaRef,
                factor,
                controller,
                speedLimit,
                logic,
                null,
            )
            controller.runGuarded(logic, block)

            val tracker = controller.velocityTracker as VelocityPair
            var finalVelocity = android.support.v4.media.session.a_2.a(
                (tracker.horizontal as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (tracker.vertical as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            )
            if (finalVelocity == 0L) {
                // This fallback applies when the trackers give zero. remaining is read after the
                // animation, divided by 100 and capped at speedLimit, then given its sign through
                // logic.velocity and scaled by 1000. E.g. remaining 250, speedLimit 10 and
                // velocity(1) = 1 give min(2.5, 10) × 1000 = 2500.
                val clampedVelocity = Math.min(Math.abs(remaining.b) / 100, speedLimit)
                val finalSpeed = logic.velocity(Math.signum(remaining.b)) * clampedVelocity * 1000
                finalVelocity = when {
                    finalSpeed == 0f -> 0L
                    // The speed goes first for horizontal orientation and second otherwise; a zero
                    // speed stays 0L.
                    logic.orientation == Orientation.Horizontal ->
                        android.support.v4.media.session.a_2.a(finalSpeed, 0f)
                    else -> android.support.v4.media.session.a_2.a(0f, finalSpeed)
                }
            }
            (controller.scrollAction as ScrollAction).invoke(PackedVelocity(finalVelocity))
        }

        /**
         * A negative timeout returns false without waiting. Otherwise it waits up to timeout for
         * the next queued vector, and a timeout returns false. On arrival it replaces deltaRef
         * while keeping the old applyImmediately flag, resets remaining and the animation state,
         * records the sample, and returns whether the new remainder is nonzero.
         */
        @JvmStatic
        suspend fun settleFling(
            controller: FlingController,
            deltaRef: kotlin.jvm.internal.w_2,
            remaining: kotlin.jvm.internal.t_2,
            logic: FlingSpec,
            animationRef: kotlin.jvm.internal.w_2,
            timeout: Long,
        ): Boolean {
            if (timeout < 0L) return false
            val next = withTimeoutOrNull(timeout, ReceiveBlock(controller, null, 5)) as VelocityVector?
            if (next != null) {
                val applyImmediately = (deltaRef.b as VelocityVector).applyImmediately
                val delta = next.delta
                val timeMillis = next.timeMillis
                deltaRef.b = VelocityVector(delta, timeMillis, applyImmediately)
                remaining.b = logic.axisComponent(logic.reverseOffset(delta))
                animationRef.b = AnimationFactory.createState(0.0f, 30)
                controller.recordVelocity(next)
                return !ScrollDeltas.isZero(remaining.b)
            }
            return false
        }

        /**
         * Merges the vectors the drain iterator yields in order, so a, b, c give
         * a.merge(b).merge(c); returns null when nothing is yielded.
         */
        @JvmStatic
        fun findVelocity(channel: EventChannel): VelocityVector? {
            val source = IndexedLambda(5, channel)
            var merged: VelocityVector? = null
            val pending = iterator(ChannelDrainBlock(source, null, 1))
            while (pending.hasNext()) {
                var next = pending.next() as VelocityVector
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
