package com.cyrelix.suretips

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric

/**
 * The application under Robolectric, found by its name. On a phone the content providers of the
 * manifest set Firebase and the process lifecycle up before the application starts; Robolectric
 * runs no providers, so this does the host's part and nothing more. Android also gives every
 * process a last-resort handler of uncaught exceptions, which Crashlytics hands on to (without one
 * it ends the process); here it reports the exception.
 */
class TestSureTipsApplication : SureTipsApplication() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught on ${thread.name}: $e") }
        }
        FirebaseApp.initializeApp(this)
        // Each test is a new process: AppInitializer's static state from an earlier test is dropped.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "kitet.sure.bet.androidx-startup")
        super.onCreate()
        // The process lifecycle outlives the test; the previous test's application stops observing it.
        previous?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        previous = this
    }

    companion object {
        private var previous: TestSureTipsApplication? = null
    }
}
