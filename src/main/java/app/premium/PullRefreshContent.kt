/*
 * Builds the scrolling list inside the pull-to-refresh box and hands item creation to
 * PullRefreshItems. The caller owns the LazyListState, so scroll position is kept outside this
 * function.
 */
package app.premium

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun PullRefreshContent(
    viewModel: PredictionsViewModel,
    uiState: PredictionsUiState,
    listState: LazyListState,
    uiStateHolder: State<*>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    selectedTeam: MutableState<Pair<String, String>?>
) {

    // The 150dp bottom padding lets the last rows scroll that far above the list's bottom edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 150.dp),
        content = remember(viewModel, uiState, uiStateHolder, coroutineScope, snackbarHostState) {
            // selectedTeam is left out of the remember keys. The builder keeps the holder it first
            // captured and works only through that holder's value.
            PullRefreshItems(
                viewModel = viewModel,
                uiState = uiState,
                uiStateHolder = uiStateHolder,
                coroutineScope = coroutineScope,
                snackbarHostState = snackbarHostState,
                selectedTeam = selectedTeam
            )
        }
    )
}
