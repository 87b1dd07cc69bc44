package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/** The app shell's navigation, as the tab bar's click action ([billing.SubscriptionAction]) uses it. */
class NavigatorState(val navController: NavHostController) {
    fun navigateTo(route: String, options: NavOptionsBuilder.() -> Unit) = navController.navigate(route, options)
}
