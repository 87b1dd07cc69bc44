/*
 * Launches loadTips on the given TipsViewModel with the local Context when this composable enters
 * composition.
 */
package com.zalnevan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.dorreria.TipsViewModel

@Composable
internal fun TipsLoadEffect(viewModel: TipsViewModel) {
    val context = LocalContext.current
    // Unit never changes, so recomposition does not repeat the load.
    LaunchedEffect(Unit) {
        viewModel.loadTips(context)
    }
}
