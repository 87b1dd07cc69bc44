package com.cyrelix.suretips

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.awaitCancellation

/**
 * Drives the real MainActivity as a person would: reads the texts on screen, clicks what carries a
 * text, and waits for the app's background work (network calls run on their own threads).
 */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    private fun roots(): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Dialogs have windows of their own; the newest window is searched first.
        val global = android.view.WindowManagerGlobal.getInstance()
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val views = ArrayList(field.get(global) as List<View>)
        views.reversed().forEach { walk(it) }
        return found
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().mapNotNull { it.text() }.filter { it.isNotBlank() }

    fun hasText(part: String) = texts().any { it.contains(part) }

    /** Clicks the nearest clickable node that holds [text] (itself or an ancestor); [description]: an icon's content description. */
    fun click(text: String, exact: Boolean = true, description: Boolean = false) {
        val node = nodes().firstOrNull { n ->
            val shown = if (description) n.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() else n.text()
            shown?.let { if (exact) it == text else it.contains(text) } == true
        }
            ?: error("No \"$text\" on screen: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the first text field. */
    fun type(value: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun idle() {
        // Compose hears of state written off the main thread through a dispatcher bound to the
        // first test's main thread; later tests in the same JVM tell it here.
        Snapshot.sendApplyNotifications()
        // One frame's time, so that recompositions waiting for the next frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        layout()
    }

    /**
     * Compose measures when its window draws, which Robolectric does not always do; a lazy list
     * only makes its rows when measured.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layout() = roots().forEach { it.measureAndLayoutForTest() }

    /** Lets the clock run by [duration] (delays, periodic refreshes) without sleeping. */
    fun advance(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        layout()
    }

    /** Idles the main thread until [condition] holds, giving background threads real time. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        idle()
        return condition()
    }

    fun waitForText(part: String, timeoutMs: Long = 10_000): Boolean = waitUntil(timeoutMs) { hasText(part) }

    fun screenshot(file: File) {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private object HoldInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    companion object {
        private val started = mutableListOf<ActivityController<MainActivity>>()

        /** Starts MainActivity, optionally with [intent] data, and lets its first frame settle. */
        @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
        fun start(intent: android.content.Intent? = null): AppDriver {
            closeAll()
            // Robolectric draws a frame as soon as one is asked for, so an endless animation (a
            // spinner, the Live tab's pulse) would keep idle() busy forever; like Compose's own
            // test rule, the driver holds such animations still.
            WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(HoldInfiniteAnimations) }
            val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)
            started += controller
            controller.setup()
            return AppDriver(controller).also { it.idle() }
        }

        /** Robolectric's default network lacks the internet capability that the app looks for. */
        fun network(internet: Boolean) {
            val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
            val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            if (internet) shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            else shadowOf(capabilities).removeCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /**
         * Destroys the activities started so far. The process lifecycle outlives a test and counts
         * started activities, so each test ends with none (call it from @After).
         */
        fun closeAll() {
            started.forEach { runCatching { it.pause().stop().destroy() } }
            started.clear()
            // Work still queued on the main thread (Compose's dispatcher among it) runs now: dropped
            // by the next test's reset, it would leave that dispatcher waiting for ever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Billing answers still on their way would reach the next test's premium status.
            val dispatcher = billing.SubscriptionManager.instance?.client?.httpClient?.dispatcher ?: return
            val end = System.currentTimeMillis() + 5_000
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        }
    }
}
