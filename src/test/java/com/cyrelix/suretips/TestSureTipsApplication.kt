package com.cyrelix.suretips

import com.google.firebase.FirebaseApp

/**
 * The application under Robolectric, found by its name. On a phone a content provider of the host
 * sets Firebase up before the application starts; Robolectric runs no providers, so this does the
 * host's part and nothing more.
 */
class TestSureTipsApplication : SureTipsApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
