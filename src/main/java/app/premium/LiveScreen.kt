/*
 * Renders the live-scores tab from LiveViewModel's state. The selected LeagueTab picks one of
 * three league lists, and only the LiveLeague entries of that list are drawn. Tapping a tab calls
 * selectTab. The status row shows either a spinning "Updating..." line or a countdown from
 * nextRefreshIn together with the last refresh time. The body is a spinner, a "No matches" note,
 * or a lazy list of league headers, each followed by its matches. tabLabels must hold every
 * LeagueTab, and clockFormat and scheduleIcon are file-level values shared by every call.
 */
package app.premium

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gossip.AppViewModelProvider
import app.gossip.LeagueTab
import app.gossip.LiveViewModel
import app.predictions.model.LiveLeague
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Live tab: sub-tabs Scheduled / Live / Finished, the refresh line, and each league of the
 * selected sub-tab with its matches. The view model refreshes on its own (30 s on Live, 5 min on
 * the others); this screen only shows where it stands.
 */
@Composable
fun LiveScreen(
    padding: PaddingValues,
    viewModel: LiveViewModel = viewModel(factory = AppViewModelProvider.Factory)
) {
    // Delegated with by, so each state read below gets the latest collected value.
    val state by viewModel.state.collectAsState()
    val tab = state.selectedTab
    // The state keeps untyped lists; LiveRepository fills them with LiveLeague.
    val leagues = when (tab) {
        // The when covers every LeagueTab with no else, so adding a tab value stops compilation
        // here until it gets a list. filterIsInstance then drops, without any error, each element
        // that is not a LiveLeague.
        LeagueTab.SCHEDULED -> state.scheduledLeagues
        LeagueTab.LIVE -> state.liveLeagues
        LeagueTab.FINISHED -> state.finishedLeagues
    }.filterIsInstance<LiveLeague>()

    Column(Modifier.fillMaxSize().padding(padding)) {
        // Drawn above the tab row only while isOffline is true; the lists below still show
        // whatever was last loaded.
        if (state.isOffline) OfflineNote()
        // selectedTabIndex is the enum ordinal, and the tabs are drawn in entries order, so the
        // indicator lines up with the tab whose value matches.
        TabRow(selectedTabIndex = tab.ordinal) {
            LeagueTab.entries.forEach { each ->
                Tab(
                    selected = each == tab,
                    onClick = { viewModel.selectTab(each) },
                    text = { TabLabel(tabLabels.getValue(each), each, highlighted = each == tab) }
                )
            }
        }
        // lastRefreshTime is read as epoch milliseconds. A value of 0 or less means no refresh yet
        // and leaves message null, so no chip appears; a time that is 14:05 locally gives "Updated
        // 14:05".
        UpdateStatus(
            isUpdating = state.isLoading || state.isRefreshing,
            secondsLeft = state.nextRefreshIn,
            message = state.lastRefreshTime.takeIf { it > 0 }?.let { "Updated " + clockFormat.format(Date(it)) }
        )
        // Checked in order: an empty list shows the spinner only while a load runs, and once idle
        // it reads "No matches".
        when {
            // Lists already loaded stay on screen while they refresh.
            leagues.isEmpty() && (state.isLoading || state.isRefreshing) ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            leagues.isEmpty() ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("No matches") }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each league adds one header item, then one item per match. No keys are given, so
                // items are tracked by their position in the list.
                leagues.forEach { league ->
                    item { Text(league.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
                    items(league.matches) { match ->
                        // Only the Live list takes the live time and mark; scheduled times come
                        // in the server's zone and are shown in the device's.
                        FixtureListItem(
                            match = match,
                            isLive = tab == LeagueTab.LIVE,
                            convertTimezone = tab == LeagueTab.SCHEDULED,
                            onMatchClick = { _, _ -> }
                        )
                    }
                }
            }
        }
    }
}

/**
 * getValue throws NoSuchElementException for a missing key, so every LeagueTab needs an entry
 * here.
 */
private val tabLabels = mapOf(
    LeagueTab.SCHEDULED to "Scheduled",
    LeagueTab.LIVE to "Live",
    LeagueTab.FINISHED to "Finished"
)

/**
 * Formats 24-hour hours and minutes in the default locale as read when the file's class loads; one
 * formatter serves every recomposition.
 */
private val clockFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

/** The sub-tab's label, bold when selected; the selected Live tab also pulses. */
@Composable
private fun TabLabel(label: String, tab: LeagueTab, highlighted: Boolean) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.labelLarge
        )
        // The pulse shows only on the Live tab and only while that tab is selected; every other
        // tab gets just its label.
        if (tab == LeagueTab.LIVE && highlighted) {
            Spacer(Modifier.width(6.dp))
            LivePulseIndicator()
        }
    }
}

/** A red dot that fades in and out while live scores are shown. */
@Composable
private fun LivePulseIndicator() {
    // Alpha runs from 1 to 0.3 in 800 ms and then back in reverse, so one full fade cycle takes
    // 1.6 s and repeats for as long as the dot is shown.
    val alpha by rememberInfiniteTransition(label = "live_pulse").animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "alpha"
    )
    // An 8 dp red circle; alpha comes before background in the chain, so the whole dot fades.
    Box(Modifier.size(8.dp).alpha(alpha).background(Color.Red, CircleShape))
}

/**
 * "Updating..." with a turning refresh icon while a load runs; otherwise a clock, the time to the
 * next load, and the chip with [message] when there is one.
 */
@Composable
private fun UpdateStatus(isUpdating: Boolean, secondsLeft: Int, message: String?) {
    // One tint serves both icons, the chip's text and the chip's 30%-alpha background.
    val color = MaterialTheme.colorScheme.primary
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinning branch replaces the countdown entirely, so the last-update chip appears
        // only when idle.
        if (isUpdating) {
            // Turns one way, restarting at 0 after each full turn.
            val angle by rememberInfiniteTransition(label = "refresh_spin").animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
                label = "rotation"
            )
            // Decorative icon turned by the current angle; its 14 dp size matches the clock icon
            // in the idle branch.
            Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(14.dp).rotate(angle), tint = color)
            Text("Updating...", style = MaterialTheme.typography.labelSmall)
        } else {
            // scheduleIcon is lazy, so its vector is built the first time this idle branch runs.
            Icon(scheduleIcon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
            // 125 reads "2m 5s", 59 reads "59s".
            val left = if (secondsLeft >= 60) "${secondsLeft / 60}m ${secondsLeft % 60}s" else "${secondsLeft}s"
            Text(
                "Next update in $left",
                color = LocalContentColor.current.copy(alpha = 0.9f),
                style = MaterialTheme.typography.labelSmall
            )
            // A null message, meaning no refresh yet, leaves only the countdown.
            if (message != null) {
                Surface(shape = RoundedCornerShape(4.dp), color = color.copy(alpha = 0.3f)) {
                    Text(
                        message,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = color,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/** Material's Filled.Schedule clock, which material-icons-core does not carry. */
private val scheduleIcon: ImageVector by lazy {
    // The two materialPath blocks are separate filled paths in the same 24 by 24 viewport, drawn
    // in order.
    materialIcon(name = "Filled.Schedule") {
        materialPath {
            moveTo(11.99f, 2.0f)
            curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
            curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
            close()
            moveTo(12.0f, 20.0f)
            curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
            reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
            reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
            close()
        }
        materialPath {
            moveTo(12.5f, 7.0f)
            horizontalLineTo(11.0f)
            verticalLineToRelative(6.0f)
            lineToRelative(5.25f, 3.15f)
            lineToRelative(0.75f, -1.23f)
            lineToRelative(-4.5f, -2.67f)
            close()
        }
    }
}

/** Shown above the tabs while the device has no usable network. */
@Composable
private fun OfflineNote() {
    // The errorContainer colour across the full width marks the offline state.
    Surface(color = MaterialTheme.colorScheme.errorContainer, modifier = Modifier.fillMaxWidth()) {
        Text("You're offline", modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.labelLarge)
    }
}
