package com.cyrelix.suretips

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer
import java.io.File

/**
 * The README's start command, not part of the test suite: runs the real MainActivity on the host
 * (Robolectric) against the stand-in server, opens the route named by -Droute (home, live, tips,
 * predictions, gossip, purchase), prints the texts on screen and writes target/screen-<route>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {
    @After
    fun tearDown() = AppDriver.closeAll()

    @Test
    fun start() {
        StandInServer.start()
        AppDriver.network(internet = true)
        val route = System.getProperty("route", "home")
        val app = AppDriver.start()
        val label = when (route) {
            "purchase" -> if (app.hasText("Remove Ads")) "Remove Ads" else "Premium Version (Manage)"
            else -> route.replaceFirstChar { it.uppercase() }
        }
        if (route != "home") app.click(label)
        // Lets the screen load from the stand-in server.
        app.waitUntil(5_000) { false }
        println("SCREEN $route")
        app.texts().forEach { println("  $it") }
        val png = File("target/screen-$route.png")
        app.screenshot(png)
        println("PNG ${png.absolutePath}")
    }
}
