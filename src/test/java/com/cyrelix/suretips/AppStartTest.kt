/*
 * Starts MainActivity, checks that the shell's tab labels show, then checks that clicking Gossip
 * and then Remove Ads each reaches a screen with its own heading.
 */
package com.cyrelix.suretips

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Destroys every activity the driver started, so the next test begins with none.
     */
    @After
    fun tearDown() = AppDriver.closeAll()

    @Test
    fun startsWithTheShellAndSwitchesTabs() {
        val app = AppDriver.start()
        listOf("Home", "Live", "Tips", "Predictions", "Gossip", "Remove Ads").forEach {
            assertTrue("$it missing: ${app.texts()}", app.hasText(it))
        }
        app.click("Gossip")
        assertTrue(app.texts().toString(), app.hasText("Transfer Wire"))
        app.click("Remove Ads")
        assertTrue(app.texts().toString(), app.hasText("Premium Benefits"))
    }
}
