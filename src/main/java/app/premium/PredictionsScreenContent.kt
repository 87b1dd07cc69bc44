/*
 * Draws the gradient header of the predictions screen: a title block, a search toggle, and an
 * animated search field below them. All behaviour is passed to PredictionsViewModel. The icon
 * calls toggleSearch, and the field reports edits through updateSearchQuery and submissions
 * through searchPredictions. uiState is the only data read here. isSearchActive decides both which
 * icon shows and whether the field is visible, and searchQuery supplies the field's text, so the
 * field's text follows the view model's state.
 */
package app.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import app.predictions.ui.SearchField
import app.theme.AppColors

@Composable
internal fun PredictionsScreenContent(
    viewModel: PredictionsViewModel,
    uiState: PredictionsUiState
) {
    // The vertical gradient runs from headerGradientTop to headerGradientBottom across the full
    // width, behind the padded column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        AppColors.headerGradientTop,
                        AppColors.headerGradientBottom
                    )
                )
            )
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title column all the width the icon button does not need, so
                // long text wraps instead of pushing the button out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Expert Predictions",
                        color = AppColors.onHeader,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The reduced alpha keeps the subtitle in the header colour but dimmer than
                    // the title.
                    Text(
                        text = "Curated picks for the next 3 days",
                        color = AppColors.onHeader.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Method references are remembered per viewModel, so the button gets the same
                // lambda across recompositions until the view model changes.
                IconButton(
                    onClick = remember(viewModel) { viewModel::toggleSearch },
                    content = content@{
                        // One button swaps its icon: Close while search is open and Search
                        // otherwise. Each icon has its own content description for accessibility.
                        if (uiState.isSearchActive) Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close Search"
                        )
                        else Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Search Predictions",
                        )
                    },
                    modifier = Modifier
                )
            }
            // Fade plus expand on enter and fade plus shrink on exit make the header grow and
            // collapse smoothly rather than jump.
            AnimatedVisibility(
                visible = uiState.isSearchActive,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column {
                    // The spacer sits inside the animated block, so the 16dp gap disappears
                    // together with the field when search closes.
                    Spacer(modifier = Modifier.height(16.dp))
                    // The field is controlled: query is read from uiState.searchQuery instead of
                    // local field state, and both callbacks are remembered per viewModel like the
                    // toggle.
                    SearchField(
                        query = uiState.searchQuery,
                        onValueChange = remember(viewModel) { viewModel::updateSearchQuery },
                        onSearch = remember(viewModel) { viewModel::searchPredictions },
                        placeholder = "Search teams, leagues, predictions...",
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
