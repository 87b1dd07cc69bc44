package app.tabs

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigatorState

/**
 * Navigation options of a tab switch: back to the start destination with its state saved, one
 * copy of each tab on top, and the tab's own state restored.
 */
class TabCallback(private val navigatorState: NavigatorState, private val id: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navigatorState.navController.graph.findStartDestination().id) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
