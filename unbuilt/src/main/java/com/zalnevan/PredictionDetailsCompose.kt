/*
 * Hosts PredictionDetailsScreen in a ComposeView that onCreateView creates, sets to the
 * composition strategy s_2.a and returns as the root view.
 */
package com.zalnevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.Fragment

/**
 * Prediction Details Fragment - Modern Jetpack Compose Implementation
 */
class PredictionDetailsCompose : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is detached, so the view is only built while it
        // is attached.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                s_2.a
            )
        }
        
        
        // PredictionDetailsScreen gets no arguments here, so the fragment passes no selected match
        // or bundle data to it.
        composeView.setContent {
            PredictionDetailsScreen()
        }
        
        return composeView
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
}
