/*
 * Wraps one value whose expected type is chosen by kind, and implements many unrelated callback
 * and conversion interfaces by casting that value to whatever each method needs. The constructors
 * fix kind and value: the secondary ones map fixed arguments onto a kind number, and the
 * single-argument one draws a fresh default from initialValue. Observer callbacks forward to a
 * downstream observer, convert parses HTTP bodies, setState compare-and-sets a store flow, and the
 * crash-reporting methods chain work onto a shared worker queue. Calling a method on a holder
 * built for a different kind fails with ClassCastException.
 */
package app.core3

import adapters.JsonFormatException
import adapters.JsonMapper
import adapters.ValueAdapter
import analytics.AnalyticsEventLogger
import analytics.AnalyticsEventReceiver
import android.graphics.Region
import android.os.Bundle
import android.util.Log
import app.compose.PopupAlignment
import app.core2.ColorNode
import app.core2.FixedColor
import app.core2.LocalContentColor
import app.core2.LocalTextColors
import app.core2.TextColors
import app.dispatch2.SwitchingTask
import app.flow.debounce.MutableValueFlow
import app.flow.debounce.ValueFlows
import app.initializers.Memoizer
import app.initializers.Provider
import app.subscription.BreadcrumbHandler
import app.subscription.CoreTask
import app.subscription.CrashController
import app.subscription.TaskAwait
import app.subscription.UncaughtExceptionTask
import base.Converter
import base.UnexpectedStateException
import breadcrumbs.BreadcrumbSource
import checks.ThreadChecks
import com.bumptech.glide.g_2
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import combine.ArrayFunction
import config.SettingsSource
import di.ComponentGraph
import disposables.Disposable
import disposal.DisposableSupport
import factories.CompositeFactory
import functions.MapFunction
import graphics.ColorBox
import http.BodyReader
import http.ContentType
import http.HttpBody
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import json.JsonTokenReader
import lambdas.ValueSupplier
import measurement.EventSink
import nodes.NodeLocals
import observers.ForwardingObserver
import observers.ZipCoordinator
import org.json.JSONException
import org.json.JSONObject
import popup.PopupPositioner
import reactive.ResultObserver
import settings.AppSettings
import startup.StartupTask
import state.StateFactory
import store.ClosedState
import store.DataState
import store.FailedState
import store.InitialState
import store.PendingState
import store.StoreState
import text.DefaultCharsets
import ui.BackendRequest
import ui.ViewProvider
import unit.LayoutDirection
import unit.PackedOffset
import unit.PixelRect

/**
 * Multi-purpose holder; [kind] selects which behaviour the shared methods use on [value].
 */
class MultiHolder(val kind: Int, var value: Any?) : Converter, ResultObserver, MapFunction, PopupPositioner,
    AnalyticsEventReceiver, BreadcrumbSource, AnalyticsEventLogger, zaj, SuccessContinuation<Any?, Void?> {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Copies options.a into a new HashMap before wrapping it read-only, so later changes to the
     * source map do not show through value.
     */
    constructor(options: g_2) : this(13, Collections.unmodifiableMap(HashMap(options.a)))

    constructor(mapper: JsonMapper, adapter: ValueAdapter) : this(7, adapter)

    /**
     * The starting value comes from initialValue; for example, kind 22 gets a flow holding
     * InitialState.INSTANCE, which setState accepts as a state it may replace.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    constructor(task: UncaughtExceptionTask, tag: String) : this(26, task)

    /**
     * Like onError and onSuccess, this forwards straight to the downstream observer of the wrapped
     * ForwardingObserver and keeps no state here.
     */
    override fun onComplete() {
        ((value as ForwardingObserver).downstream as ResultObserver).onComplete()
    }

    override fun apply(o: Any?): Any? {
        // The single input is wrapped in a one-element array, so the zipper's array function sees
        // exactly one source value.
        return ((value as ZipCoordinator).zipper as ArrayFunction).apply(arrayOf(o))
    }

    override fun onSubscribe(b: Disposable) {
        // The Disposable is handed to DisposableSupport.setOnce on the wrapped observer rather
        // than being stored in this holder.
        DisposableSupport.setOnce(value as ForwardingObserver, b)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // Replaces any earlier handler; onEvent reads this field and drops events while it is
        // null.
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun convert(o: Any?): Any? {
        return when (kind) {
            // Kind 2 delegates to another Converter and wraps its result in Optional, so a null
            // result becomes an empty Optional instead of null.
            2 -> {
                val body = o as HttpBody
                Optional.ofNullable((value as Converter).convert(body))
            }
            else -> {
                val body = o as HttpBody
                var reader = body.reader
                // The reader is cached on the body, so a later read of the same body reuses it
                // instead of building a second reader over the source.
                if (reader == null) {
                    val source = body.source()
                    val mediaType = body.contentType()
                    // A missing content type, or one without a charset, falls back to
                    // DefaultCharsets.DEFAULT.
                    val charset = if (mediaType == null) null else ContentType.charsetOf(mediaType)
                    reader = BodyReader(source, charset ?: DefaultCharsets.DEFAULT)
                    body.reader = reader
                }
                val jsonReader = JsonTokenReader(reader)
                jsonReader.strictness = 2
                try {
                    val result = (value as ValueAdapter).read(jsonReader)
                    // Rejects trailing content: unless the next token is 10, the read fails even
                    // though the adapter produced a value.
                    if (jsonReader.peekToken() != 10) {
                        throw JsonFormatException("JSON document was not fully consumed.", 4)
                    }
                    result
                } finally {
                    // This runs on success and on every exception, so the body is closed even when
                    // the adapter or the trailing-token check throws.
                    body.close()
                }
            }
        }
    }

    // Packs the x position into the high and the y position into the low 32 bits.
    override fun calculatePosition(bounds: PixelRect, offset1: Long, direction: LayoutDirection, offset2: Long): Long {
        // Example: with a packed offset of (5 shl 32) or 7, bounds.left 100 and bounds.top 40, x
        // is aligned from 105 and y from 47. Only x uses the layout direction; y always passes
        // true.
        val offset = ((value as ValueSupplier).invoke() as PackedOffset).packed
        val x = PopupAlignment.align(
            bounds.left + (offset shr 32).toInt(),
            (offset2 shr 32).toInt(),
            (offset1 shr 32).toInt(),
            direction == LayoutDirection.Ltr
        )
        val y = PopupAlignment.align(
            bounds.top + (offset and 0xffffffffL).toInt(),
            (offset2 and 0xffffffffL).toInt(),
            (offset1 and 0xffffffffL).toInt(),
            true
        )
        // y is masked before the OR so that a negative y does not sign-extend over the x half.
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    fun buildConfig(): ComponentGraph {
        // A null value is rejected below with an IllegalStateException naming the required type.
        val backendRequest = value as BackendRequest?
        if (backendRequest == null) {
            throw IllegalStateException(BackendRequest::class.java.canonicalName + " must be set")
        }
        val graph = ComponentGraph()
        // Primary and secondary providers go through Memoizer.of, while the direct provider is
        // stored bare; all three share the same backend request.
        graph.primaryProvider = Memoizer.of(ViewProvider(0, backendRequest))
        val secondary = Memoizer.of(ViewProvider(2, backendRequest))
        graph.secondaryProvider = secondary
        val direct = ViewProvider(1, backendRequest)
        graph.directProvider = direct
        // All four factories receive the same three providers and differ only in the final number,
        // in the order 3, 2, 0 and 1.
        graph.firstFactory = Memoizer.of(CompositeFactory(graph.primaryProvider as Provider, secondary, direct, 3))
        graph.secondFactory = Memoizer.of(
            CompositeFactory(
                graph.primaryProvider as Provider,
                graph.secondaryProvider as Provider,
                graph.directProvider as ViewProvider,
                2
            )
        )
        graph.thirdFactory = Memoizer.of(
            CompositeFactory(
                graph.primaryProvider as Provider,
                graph.secondaryProvider as Provider,
                graph.directProvider as ViewProvider,
                0
            )
        )
        graph.fourthFactory = Memoizer.of(
            CompositeFactory(
                graph.primaryProvider as Provider,
                graph.secondaryProvider as Provider,
                graph.directProvider as ViewProvider,
                1
            )
        )
        return graph
    }

    fun getState(): StoreState? {
        // Reads the flow's current value without waiting; before any successful setState, a
        // kind-22 holder returns InitialState.INSTANCE.
        return (value as MutableValueFlow).value as StoreState?
    }

    fun getDuration(): Long {
        when (kind) {
            18 -> {
                // Resolves the color in up to three steps, its own source, then the local text
                // colors, then the local content color, moving on whenever the value is 16.
                // Example: source 16 and text color 16 give the content color, while a text color
                // of 5 is returned directly.
                val node = value as ColorNode
                var color = node.colorSource.colorValue()
                if (color == 16L) {
                    val textColors = NodeLocals.currentValueOf(node, LocalTextColors.key) as TextColors?
                    if (textColors != null) {
                        color = textColors.color
                        if (color != 16L) {
                            return color
                        }
                    }
                    color = (NodeLocals.currentValueOf(node, LocalContentColor.key) as ColorBox).value
                }
                return color
            }
            else -> return (value as FixedColor).color
        }
    }

    fun isReady(): Boolean {
        // True only when d is set and its b() reports true; a null d gives false without calling
        // b().
        val connection = (value as zabe).d
        return connection != null && connection.b()
    }

    /**
     * Every bundle is logged under the same two fixed strings.
     */
    override fun logEvent(bundle: Bundle) {
        (value as EventSink).logEvent("clx", "_ae", bundle)
    }

    fun handleUncaughtException(info: SettingsSource, thread: Thread, throwable: Throwable) {
        val controller = value as CrashController
        // The whole handler holds the controller's lock, so concurrent uncaught exceptions are
        // processed one after another.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verifyThread()
            val currentTime = System.currentTimeMillis()
            val executor = controller.workers.common
            val exceptionTask = UncaughtExceptionTask(controller, currentTime, throwable, thread, info)
            // Appending under executor.lock makes the new task start only after everything queued
            // before it, and tail always points at the newest link.
            val task = synchronized(executor.lock) {
                executor.tail = executor.tail.continueWithTask(executor.executor, SwitchingTask(3, exceptionTask))
                executor.tail
            }
            // A timeout or any other failure while waiting is only logged, so the handler returns
            // instead of rethrowing.
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Moves the flow to newState only from FailedState, InitialState or an older DataState. For a
     * ClosedState, or a DataState whose version is at least newState's, continue jumps to the loop
     * test with next equal to current, so compareAndSet leaves the value unchanged and retries
     * only if another thread changed it meanwhile. Example: with current version 4, new version 3
     * changes nothing and new version 5 replaces it. PendingState and unknown states throw.
     */
    fun setState(newState: StoreState) {
        val flow = value as MutableValueFlow
        do {
            val current = flow.value
            var next = current as StoreState
            if (next !is FailedState && next != InitialState.INSTANCE) {
                if (next !is DataState) {
                    if (next is ClosedState) {
                        continue
                    }
                    if (next is PendingState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw UnexpectedStateException(9)
                }
                if (newState.version <= (next as DataState).version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    override fun onError(e: Throwable) {
        ((value as ForwardingObserver).downstream as ResultObserver).onError(e)
    }

    override fun onEvent(s: String, bundle: Bundle?) {
        // A null handler means none is registered yet, and the event is silently dropped.
        val handler = value as BreadcrumbHandler? ?: return
        try {
            val json = MultiHolder.bundleToJson(bundle, s)
            // The breadcrumb is the JSON text prefixed with $A$:.
            val breadcrumb = "\$A\$:" + json
            val core = handler.core
            // The breadcrumb carries milliseconds since the core's startTime, not a wall-clock
            // time.
            val elapsed = System.currentTimeMillis() - core.startTime
            core.workers.common.submit(CoreTask(core, elapsed, breadcrumb, 0))
            return
        } catch (jsonE: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun onSuccess(o: Any?) {
        ((value as ForwardingObserver).downstream as ResultObserver).onSuccess(o)
    }

    override fun then(o: Any?): Task<Void?> {
        // Kind 26 returns a task that completes only after both the pending flush and the report
        // send finish. Other kinds start the same two steps, complete sendSignal and return an
        // already finished task without waiting.
        when (kind) {
            26 -> {
                val settings = o as AppSettings?
                val controller = (value as UncaughtExceptionTask).controller
                // Null settings skip sending but still yield a completed task, so continuations
                // chained after it keep running.
                return if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    Tasks.forResult(null)
                } else {
                    Tasks.whenAll(
                        CrashController.flushPending(controller),
                        controller.reporter.sendReports(null, controller.workers.common)
                    )
                }
            }
            else -> {
                val settings = o as AppSettings?
                val startupTask = value as StartupTask
                return if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
                    Tasks.forResult(null)
                } else {
                    val controller = startupTask.controller as CrashController
                    CrashController.flushPending(controller)
                    controller.reporter.sendReports(null, controller.workers.common)
                    controller.sendSignal.trySetResult(null)
                    Tasks.forResult(null)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile, so a holder written by one thread is seen by other threads without extra
         * locking.
         */
        @Volatile
        @JvmField
        var instance: MultiHolder? = null

        @JvmStatic
        fun bundleToJson(bundle: Bundle?, s: String?): String? {
            // Builds {"name": s, "parameters": {...}}, with one parameter entry per bundle key.
            val jsonObj = JSONObject()
            val paramsObj = JSONObject()
            val keys = bundle!!.keySet()
            for (key in keys) {
                paramsObj.put(key, bundle.get(key))
            }
            jsonObj.put("name", s)
            jsonObj.put("parameters", paramsObj)
            return jsonObj.toString()
        }

        private fun initialValue(type: Int): Any {
            // Only kinds 17, 20, 21, 22 and 29 get a specific starting value; every other kind
            // starts as an empty HashSet.
            return when (type) {
                17 -> StateFactory.mutableOf(false)
                20 -> Region()
                21 -> AtomicInteger(0)
                22 -> ValueFlows.create(InitialState.INSTANCE)
                29 -> ConcurrentHashMap<Any, Any>(16)
                else -> HashSet<Any>()
            }
        }
    }
}
