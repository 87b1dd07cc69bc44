/*
 * Lays out the predictions screen inside the scaffold padding. It shows a loading indicator while
 * loading, a badge when there are no leagues, and otherwise a pull-to-refresh list built by
 * PullRefreshContent. The selectedTeam holder is passed down to that list. A non-null pair opens
 * SubscribeTeamDialog over the content, and dismissing the dialog sets the pair back to null,
 * which closes it.
 */
package app.premium

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import app.predictions.ui.LoadingMatchesIndicator
import app.predictions.ui.ShowMatchBadge
import app.predictions.ui.SubscribeTeamDialog
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PredictionsScreen(
    paddingValues: PaddingValues,
    viewModel: PredictionsViewModel,
    uiState: PredictionsUiState,
    listState: LazyListState,
    uiStateHolder: State<*>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    selectedTeam: MutableState<Pair<String, String>?>,
    context: Context,
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        when {
            // Order matters here: loading takes priority over an empty league list, so the list
            // branch is reached only when isLoading is false and leagues is non-empty.
            uiState.isLoading -> LoadingMatchesIndicator()
            uiState.leagues.isEmpty() -> ShowMatchBadge("No predictions available")
            else -> PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = remember(viewModel) { viewModel::refreshData },
                content = {
                    PullRefreshContent(
                        viewModel = viewModel,
                        uiState = uiState,
                        listState = listState,
                        uiStateHolder = uiStateHolder,
                        coroutineScope = coroutineScope,
                        snackbarHostState = snackbarHostState,
                        selectedTeam = selectedTeam,
                    )
                },
            )
        }
        // The pair is destructured as home then away. The dialog is drawn after the when block, so
        // in the Box it sits above whichever branch is showing.
        selectedTeam.value?.let { (home, away) ->
            SubscribeTeamDialog(
                homeTeam = home,
                awayTeam = away,
                onSubscribe = remember(context) {
                    // SubscribeCallback receives the selectedTeam holder along with the context,
                    // and it is rebuilt only when context changes.
                    SubscribeCallback(
                        context = context,
                        selectedTeam = selectedTeam
                    )
                },
                onDismiss = remember { { selectedTeam.value = null } },
            )
        }
    }
}
