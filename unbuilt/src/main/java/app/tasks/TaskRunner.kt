/*
 * Runs one of many small actions chosen by an integer type, with dataSet holding the object that
 * action casts and works on. The cases include showing an in-app message window, widget and pager
 * refreshes, Play services housekeeping, a reference-queue cleaner loop, RPC channel and stream
 * lifecycle steps, a sink flush and close, a backoff increase, a task-scheduler worker loop and a
 * cache trim. Each run call performs its one action. Both fields are fixed at construction, so a
 * mismatched pair fails with a ClassCastException at the cast. The secondary constructor always
 * picks type 28.
 */
package app.tasks

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.k_2
import app.cache.CacheHandle
import app.core3.MultiHolder
import com.bumptech.glide.m_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zznf
import com.google.android.material.textfield.TextInputLayout
import fiam.bindings.BannerBindingWrapper
import fiam.display.EntranceAnimationListener
import fiam.display.FiamLogging
import fiam.display.FiamWindowManager
import fiam.display.SwipeDismissTouchListener
import fiam.display.WindowDragTouchListener
import logging.TaskLog
import pager.PagerView
import refs.ReferenceTracker
import rpc.CallListener
import rpc.CallStatus
import rpc.ChannelState
import rpc.core.AbstractStream
import rpc.core.AtomicBackoff
import rpc.core.BaseDraggableNode
import rpc.core.CallbackTask
import rpc.core.ChannelImpl
import rpc.core.ChannelTask
import rpc.core.IdleTask
import rpc.core.ListenerTask
import rpc.core.Orientation
import rpc.core.RescheduleTask
import rpc.core.RetriableStream
import rpc.core.SerializingTask
import rpc.core.SubchannelTask
import rpc.core.SubstreamTask
import rpc.core.TaggedRunnable
import rpc.transport.AsyncSink
import rpc.transport.ClientTransport
import rpc.transport.TransportStreamState
import scheduling.ScheduledTask
import scheduling.TaskScheduler
import tracing.Tracing
import util.TrackedReference
import util.ValueBox
import widgets.StatefulWidget
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

class TaskRunner(val type: Int, val dataSet: Any) : Runnable {

    /**
     * Always yields type 28, so run trims the handle's cache.
     */
    constructor(cacheHandle: CacheHandle, flag: Boolean) : this(28, cacheHandle)

    /**
     * Types outside 0 to 28, negatives included, reach the final else branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                (dataSet as FiamDisplayRequest).run {
                    // Shows an in-app message window over the host activity unless one is already
                    // visible or the activity is going away.
                    val componentProvider = display
                    val displayCallbacksFactory = componentProvider.windowManager
                    val fiamLayout = bindingWrapper
                    val activity = hostActivity

                    when {
                        // A stored layout blocks a new one only while its root view is shown; a
                        // null currentLayout passes on to the activity check.
                        displayCallbacksFactory.currentLayout?.let { it.getRootView().isShown } == true -> {
                            FiamLogging.log("Fiam already active. Cannot show new Fiam.")
                        }

                        activity.isFinishing || activity.isDestroyed -> {
                            FiamLogging.log("Activity is finishing or does not have valid window token. Cannot show FIAM.")
                        }

                        else -> {
                            val campaignParameters = fiamLayout.getConfig()
                            val layoutParams =
                                WindowManager.LayoutParams(campaignParameters.windowWidth, campaignParameters.windowHeight, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, campaignParameters.windowFlag, PixelFormat.TRANSLUCENT).apply {
                                    val insets = FiamWindowManager.getInsets(activity)
                                    if ((campaignParameters.windowGravity and Gravity.TOP) == Gravity.TOP) {
                                        y = insets.top;
                                    }
                                    this.dimAmount = 0.3f
                                    this.gravity = campaignParameters.windowGravity
                                    this.windowAnimations = 0
                                }

                            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            // Adding the root view to the activity's window manager puts the
                            // message on screen; the insets are then only logged.
                            windowManager.addView(fiamLayout.getRootView(), layoutParams)

                            val insets = FiamWindowManager.getInsets(activity)
                            FiamLogging.logInsets("Inset (top, bottom)", insets.top, insets.bottom)
                            FiamLogging.logInsets("Inset (left, right)", insets.left, insets.right)

                            // Only banners get touch handling: a full-width banner gets
                            // swipe-to-dismiss, a narrower one gets a drag listener that receives
                            // the params and window manager it needs to move the window.
                            if (fiamLayout is BannerBindingWrapper) {
                                val onClickListener = MultiHolder(11, fiamLayout)
                                val touchListener: SwipeDismissTouchListener =
                                    if (campaignParameters.windowWidth == ViewGroup.LayoutParams.MATCH_PARENT) SwipeDismissTouchListener(fiamLayout.getDialogView(), onClickListener) else WindowDragTouchListener(
                                        fiamLayout.getDialogView(), onClickListener, layoutParams, windowManager, fiamLayout
                                    )
                                fiamLayout.getDialogView().setOnTouchListener(touchListener)
                            }

                            // Recording the layout here is what lets the first check turn away a
                            // second message while this one is shown.
                            displayCallbacksFactory.currentLayout = fiamLayout
                        }
                    }

                    // The root starts transparent and is sent up by its own measured height, e.g.
                    // a 200 px tall layout targets y -200, in a 1 ms move whose listener gets the
                    // layout and application.
                    if (fiamLayout.getConfig().animate) {
                        val application = componentProvider.application
                        val layout = fiamLayout.getRootView()
                        layout.alpha = 0f
                        layout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val center = Point(0, layout.measuredHeight * -1)

                        layout.animate().translationX(center.x.toFloat()).translationY(center.y.toFloat()).setDuration(1L).setListener(EntranceAnimationListener(0, layout, application))
                    }
                }
            }

            1 -> (dataSet as StatefulWidget).setState(0)
            2 -> {
                val cardView = dataSet as PagerView
                cardView.run {
                    // Scroll state is reset to 0 before the pages are repopulated.
                    setScrollState(0)
                    populate()
                }
            }

            3 -> {
                val glide = dataSet as m_2
                glide.d.y(glide)
            }

            4 -> {
                val task = dataSet as zaaw
                val context = task.c
                // Cancels the availability error notification only once per process.
                if (!GooglePlayServicesUtilLight.a.getAndSet(true)) {
                    // A missing NotificationManager skips the cancel, and a SecurityException is
                    // logged and swallowed, so this branch never throws for either case.
                    try {
                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        notificationManager?.cancel(10436)
                    } catch (e: SecurityException) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e)
                    }
                }
            }

            5 -> {
                val task = dataSet as zabq
                task.f()
            }

            6 -> {
                val task = dataSet as zact
                val result = ConnectionResult(4)
                task.k.b(result)
            }

            7 ->{
                val task = dataSet as zzl
                val context = task.a
                val prefs = zzl.a(context)
                val lastAccessTime = prefs.getLong("app_set_id_last_used_time", -1L)
                // -1 means no timestamp and turns off expiry; otherwise the deadline is last use
                // plus the fixed 33696000000 ms, e.g. last use 1000 gives 33696001000.
                val currentTime = if (lastAccessTime == -1L) -1L else lastAccessTime + 33696000000L

                // Past the deadline, the ID and its timestamp are removed through two separate
                // editors; commit is synchronous, and a false result is only logged, so a failed
                // first removal does not stop the second.
                if (currentTime != -1L && System.currentTimeMillis() > currentTime) {
                    if (!zzl.a(context).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App ".plus(context.packageName))
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove(
                            "app_set_id_last_used_time"
                        ).commit()
                    ) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App ".plus(context.packageName))
                    }
                }
            }

            8 -> {
                val task = dataSet as ReferenceTracker
                // Drains the reference queue until the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is queued, and every queued
                            // reference must be a TrackedReference to pass the cast before
                            // cleanup.
                            task.cleanup((task.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag and ends the thread: every later remove()
                        // would throw at once.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            9 -> {
                val frame = dataSet as TextInputLayout
                // Clicks the button reached through d.h, then puts its drawables straight into
                // their current state without animating.
                val button = frame.d.h
                button.performClick()
                button.jumpDrawablesToCurrentState()
            }

            10 -> {
                val bridge = dataSet as AbstractStream
                try {
                    // Tracing must start before delivery; if starting throws, the error goes to
                    // the stream state and nothing is delivered.
                    Tracing.beginTask()
                } catch (e: Throwable) {
                    (bridge as TransportStreamState).reportError(e)
                    return
                }
                try {
                    val http2 = bridge.deframer
                    // A closed deframer gets nothing; otherwise two more deliveries are queued and
                    // delivered at once, and any failure is reported instead of thrown.
                    if (!http2.isClosed) {
                        http2.pendingDeliveries += 2L
                        http2.deliver()
                    }
                } catch (e: Throwable) {
                    (bridge as TransportStreamState).reportError(e)
                    return
                }
            }

            11 -> {
                (dataSet as CallbackTask).callback.fire()
            }

            12 -> {
                (dataSet as BaseDraggableNode<*>).delegate.execute()
            }

            13 -> {
                val task = dataSet as TaggedRunnable
                val transport = task.target as Orientation
                // The pending transport is read first, and both pending fields are cleared before
                // the shutdown call, so it no longer counts as pending once shutdown runs.
                val subchannel = transport.pendingTransport;
                transport.pendingShutdownTask = null;
                transport.pendingTransport = null;
                subchannel.shutdown(CallStatus.transportClosed.withDescription("InternalSubchannel closed transport due to address change"));
            }

            // The ValueBox must hold a ChannelImpl, which is taken out of idle.
            14 -> ((dataSet as ValueBox).value as ChannelImpl).exitIdle()

            15 -> {
                val task = dataSet as ChannelImpl
                // Only a channel with a balancer goes idle: its balancer is shut down, the delayed
                // transport is reprocessed with null, and the state becomes IDLE.
                if (task.balancer != null) {
                    task.shutdownBalancer(true)
                    val delayedTransport = task.delayedTransport
                    delayedTransport.reprocess(null)
                    task.channelLogger.log(2, "Entering IDLE state")
                    task.stateManager.setState(ChannelState.IDLE)

                    val tracker = task.inUseTracker
                    val streamTracker = task.streamTracker
                    // Leaves idle mode again if either object is still in use.
                    for (candidate in arrayOf<Any?>(streamTracker, delayedTransport)) {
                        // The stream tracker is checked first, and the early return means exitIdle
                        // runs at most once.
                        if ((tracker.inUseObjects as Set<*>).contains(candidate)) {
                            task.exitIdle()
                            return
                        }
                    }
                }
            }

            16 -> {
                val task = dataSet as ChannelTask

                val channel = task.channel
                // Pending sync-context work is drained before the shutdown check, and termination
                // is scheduled only if shutdown was requested.
                channel.syncContext.drain()
                if (channel.shutdownRequested) {
                    channel.terminationTask.schedule()
                }
            }

            17 -> {
                val task = dataSet as IdleTask
                task.owner.exitIdle()
            }

            18 -> {
                val subchannel = (dataSet as SubchannelTask).subchannel
                // Shutdown is not done here; it is posted to the subchannel's own executor as a
                // type-15 TaggedRunnable carrying the shared shutdown status.
                subchannel.executor.execute(TaggedRunnable(15, subchannel, ChannelImpl.shutdownStatus))
            }

            19 -> {
                val task = dataSet as RescheduleTask
                // The finished future is cleared before the check, and a new run is scheduled only
                // while the state is active.
                task.scheduledFuture = null
                if(task.state.isActive()){
                    task.reschedule()
                }
            }

            20 -> {
                ((dataSet as ListenerTask).listener as CallListener).onClose()
            }

            21 -> {
                val task = dataSet as RetriableStream
                // A retry starts only if the stream has not been closed.
                if (!task.closed) {
                    task.retryTask.start()
                }
            }

            22 -> {
                (dataSet as SubstreamTask).run {
                    // The parent's stream must be a RetriableStream, which drains the given
                    // substream.
                    val task = parent.stream as RetriableStream
                    task.drain(substream)
                }
            }

            23 -> {
                (dataSet as SerializingTask).drain()
            }

            24 -> {
                val asyncSink = dataSet as AsyncSink
                val transport = asyncSink.transport
                // Buffered bytes are written only when a sink exists and the buffer is non-empty;
                // each of the three steps has its own try, so an IOException in one goes to the
                // transport and the later closes still run.
                try {
                    val sink = asyncSink.sink
                    if (sink != null) {
                        val buffer = asyncSink.buffer
                        val size = buffer.size
                        if (size > 0L) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    transport.onException(e)
                }

                try {
                    asyncSink.sink?.close()
                } catch (e: IOException) {
                    transport.onException(e)
                }

                try {
                    asyncSink.socket?.close()
                } catch (e: IOException) {
                    transport.onException(e)
                }
            }

            25 -> {
                val task = dataSet as k_2
                val current = task.c
                // Doubles the current value, while maxOf keeps current when doubling does not grow
                // it, e.g. 100 gives 200 but a doubling that overflows to a negative value leaves
                // current.
                val newMax = maxOf(2L * current, current)
                val backoff = task.d as AtomicBackoff

                // The new value is stored only if no other thread changed it since it was read; a
                // lost race is neither logged nor retried.
                if (backoff.value.compareAndSet(current, newMax)) {
                    AtomicBackoff.logger.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(backoff.name, newMax))
                }
            }

            26 -> {
                val task = dataSet as ClientTransport

                // The reader task is handed to the executor before the lock is taken.
                task.executor.execute(task.readerTask)

                synchronized(task.lock) {
                    // The stream limit is raised to Int.MAX_VALUE under the same lock before
                    // startPendingStreams runs, so that call already sees the raised limit.
                    task.streamLimit = Int.MAX_VALUE
                    task.startPendingStreams()
                }
            }

            27 -> {
                val task = dataSet as TaskScheduler
                // The call count is raised and the first task taken in one block synchronized on
                // the scheduler.
                val first = synchronized(task) {
                    task.executeCallCount++
                    task.nextTask()
                }
                if (first != null) {
                    // The thread takes each task's name while that task runs, and every exit path
                    // below restores oldName.
                    val currentThread = Thread.currentThread()
                    val oldName = currentThread.name
                    var current: ScheduledTask = first
                    while (true) {
                        var failure: Throwable? = null
                        var following: ScheduledTask? = null
                        try {
                            currentThread.name = current.name
                            val logger = task.logger
                            val queue = current.queue!!
                            val log = logger.isLoggable(Level.FINE)
                            // startNs stays -1 unless FINE logging is on, so time is measured only
                            // when it will be logged.
                            var startNs = -1L
                            if (log) {
                                startNs = System.nanoTime()
                                TaskLog.log(logger, current, queue, "starting")
                            }
                            // runOnce returns the delay in nanoseconds that afterRun receives; a
                            // throw is logged as a failed run and rethrown to the outer catch.
                            val delayNanos = try {
                                current.runOnce()
                            } catch (e: Throwable) {
                                if (log) {
                                    TaskLog.log(logger, current, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs))
                                }
                                throw e
                            }
                            if (log) {
                                TaskLog.log(logger, current, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNs))
                            }
                            // afterRun and taking the next task share one lock, so this thread
                            // keeps running tasks until nextTask returns null.
                            following = synchronized(task) {
                                TaskScheduler.afterRun(task, current, delayNanos, true)
                                task.nextTask()
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                        if (failure == null) {
                            if (following == null) {
                                currentThread.name = oldName
                                return
                            }
                            current = following
                            continue
                        }
                        // A failed task is finished with delay -1 and false; an
                        // InterruptedException restores the interrupt flag and ends the loop,
                        // while any other failure is rethrown after the thread name is restored.
                        try {
                            synchronized(task) {
                                TaskScheduler.afterRun(task, current, -1L, false)
                            }
                            if (failure !is InterruptedException) throw failure
                            Thread.currentThread().interrupt()
                        } catch (e: Throwable) {
                            currentThread.name = oldName
                            throw e
                        }
                        currentThread.name = oldName
                        return
                    }
                }
            }

            28 -> {
                val task = dataSet as CacheHandle
                task.cache.trim()
            }

            else -> {
                val task = (dataSet as zznf)
                val service = task.d
                // G is passed a ComponentName for the AppMeasurementService class in the package
                // held by the b field, which must be a zzic.
                service.G(ComponentName((service.b as zzic).b, "com.google.android.gms.measurement.AppMeasurementService"))
            }
        }
    }
}
