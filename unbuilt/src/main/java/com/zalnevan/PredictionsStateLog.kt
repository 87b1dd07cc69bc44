/*
 * Writes a debug log line with the loading flag, the no-internet flag and the prediction count
 * each time the observed UI state changes.
 */
package com.zalnevan

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.p2_2
import state.PredictionsUiState

@Composable
internal fun PredictionsStateLog(uiState: p2_2<PredictionsUiState>) {
    // The key is the state value, so the effect restarts and logs again whenever a new value that
    // is not equal to the old one is observed.
    LaunchedEffect(uiState.value) {
        Log.d("PredictionsCompose", "\uD83D\uDCF1 UI State changed: loading=${uiState.value.loading}, showNoInternet=${uiState.value.showNoInternet}, predictions=${uiState.value.predictions.size}")
    }
}
