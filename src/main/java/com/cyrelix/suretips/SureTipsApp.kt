/*
 * Sets up the whole Compose shell inside a Material theme that follows the system dark setting.
 * One NavController feeds two things: the bottom bar, which marks the tab whose route equals the
 * current back-stack entry's, and the NavHost, which maps each tab route and the plans route to a
 * screen using the Scaffold's padding. The top bar's button opens the plans route, with a label
 * driven by PremiumStatus, and an update dialog sits on top until dismissed.
 */
package com.cyrelix.suretips

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.NavigatorState
import app.predictions.ui.TipsScreen
import app.premium.GossipScreen
import app.premium.LiveScreen
import app.premium.PredictionsRoute
import app.premium.PurchaseScreen
import app.tabs.GossipTab
import app.tabs.HomeTab
import app.tabs.LiveTab
import app.tabs.PredictionsTab
import app.tabs.PurchaseTab
import app.tabs.TipsTab
import app.theme.AppTypographyHolder
import app.update.UpdateInfo
import billing.SubscriptionAction
import com.zalnevan.HomeScreen
import kitet.sure.bet.R
import premium.PremiumStatus

/** The bottom bar's destinations, in their order on screen. */
private val tabs = listOf(HomeTab.HOME, LiveTab.LIVE, TipsTab.TIPS, PredictionsTab.PREDICTIONS, GossipTab.GOSSIP)

/**
 * The app shell: theme, top bar with the premium action, the tab bar, one route per tab plus the
 * plans screen, and the update dialog while [updateInfo] is set and not dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SureTipsApp(updateInfo: UpdateInfo?) {
    val colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = colorScheme, typography = AppTypographyHolder.appTypography) {
        val navController = rememberNavController()
        // Keyed on the controller, so a new NavController gets a new NavigatorState instead of one
        // wrapping the old controller.
        val navigatorState = remember(navController) { NavigatorState(navController) }
        val snackbarHostState = remember { SnackbarHostState() }
        // Read as state, so the bar recomposes whenever navigation changes the top entry; before
        // the graph has a destination the route is null and no tab is selected.
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = backStackEntry?.destination?.route

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.app_name)) },
                    actions = {
                        TextButton(onClick = { navController.navigate(PurchaseTab.PURCHASE.route) { launchSingleTop = true } }) {
                            // PremiumStatus holds its flag in Compose state, so this label flips
                            // as soon as the billing check writes it; launchSingleTop keeps
                            // repeated taps from stacking plan screens.
                            Text(if (PremiumStatus.isPremium()) "Premium Version (Manage)" else "Remove Ads")
                        }
                    }
                )
            },
            bottomBar = {
                NavigationBar {
                    // The plans route has no tab here, so while it is shown no tab is selected.
                    tabs.forEach { tab ->
                        val selected = currentRoute == tab.route
                        // The click is handed to a SubscriptionAction built from whether the tab
                        // is already selected, the navigator state and the tab, rather than
                        // navigating directly.
                        NavigationBarItem(
                            selected = selected,
                            onClick = { SubscriptionAction(selected, navigatorState, tab).invoke() },
                            icon = { Icon(if (selected) tab.selectedIcon else tab.unselectedIcon, contentDescription = null) },
                            label = { Text(tab.label) }
                        )
                    }
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            NavHost(navController = navController, startDestination = HomeTab.HOME.route) {
                // HomeScreen takes no padding, so it is wrapped in a padded Box; the other screens
                // receive the Scaffold padding as an argument.
                composable(HomeTab.HOME.route) { Box(Modifier.padding(padding)) { HomeScreen() } }
                composable(LiveTab.LIVE.route) { LiveScreen(padding) }
                composable(TipsTab.TIPS.route) { TipsScreen(padding) }
                // Only this route is given the shell's snackbar host.
                composable(PredictionsTab.PREDICTIONS.route) { PredictionsRoute(padding, snackbarHostState) }
                composable(GossipTab.GOSSIP.route) { GossipScreen(padding) }
                composable(PurchaseTab.PURCHASE.route) { PurchaseScreen(padding) }
            }
        }

        // Keyed on updateInfo: a dismissal survives configuration changes for the same update, but
        // a different UpdateInfo resets it and shows the dialog again.
        var dismissed by rememberSaveable(updateInfo) { mutableStateOf(false) }
        if (updateInfo != null && !dismissed) {
            UpdateDialog(updateInfo, onDismiss = { dismissed = true })
        }
    }
}

/** The version in the title, the fixed message followed by what is new, and a button to the update link. */
@Composable
private fun UpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit) {
    // Taken during composition, since the click lambda runs outside it and cannot read
    // LocalContext.
    val context = LocalContext.current
    // Tapping outside or OK only hides the dialog; the update button opens the link with
    // ACTION_VIEW and leaves the dialog up.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.update_available_title, updateInfo.appVersion)) },
        text = { Text(stringResource(R.string.update_required_message) + "\n\n" + updateInfo.whatsNew) },
        confirmButton = {
            TextButton(onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.updateLink)))
            }) { Text(stringResource(R.string.update_now)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } }
    )
}
