/*
 * Asks a PredictionsViewModel to load predictions, passing it the current composition's Context.
 */
package com.zalnevan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.dorreria.PredictionsViewModel

@Composable
internal fun PredictionsLoadEffect(viewModel: PredictionsViewModel) {
    val context = LocalContext.current
    // The Unit key keeps the launch from restarting on recomposition; it runs again only if this
    // composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadPredictions(context)
    }
}
