package app.premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gossip.AppViewModelProvider
import app.gossip.PredictionsViewModel

/**
 * The `predictions` route: the header with its search above the list. The list position, the
 * scope and the team picked for alerts live here, so they last as long as the route. The header
 * takes the Scaffold's top padding and the list its bottom padding.
 */
@Composable
fun PredictionsRoute(padding: PaddingValues, snackbarHostState: SnackbarHostState) {
    val viewModel: PredictionsViewModel = viewModel(factory = AppViewModelProvider.Factory)
    // The state object goes to the screen as uiStateHolder; its value is what is drawn.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState = uiStateHolder.value
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val selectedTeam = remember { mutableStateOf<Pair<String, String>?>(null) }

    Column(modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
        PredictionsScreenContent(viewModel = viewModel, uiState = uiState)
        PredictionsScreen(
            paddingValues = PaddingValues(bottom = padding.calculateBottomPadding()),
            viewModel = viewModel,
            uiState = uiState,
            listState = listState,
            uiStateHolder = uiStateHolder,
            coroutineScope = coroutineScope,
            snackbarHostState = snackbarHostState,
            selectedTeam = selectedTeam,
            context = LocalContext.current,
        )
    }
}
