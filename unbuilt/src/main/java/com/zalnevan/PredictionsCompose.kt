/*
 * A Fragment that shows PredictionsScreen in a ComposeView. onCreateView builds the view with the
 * composition strategy s_2.a, sets its content and returns it as the fragment's root view.
 */
package com.zalnevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorreria.PredictionsViewModel

/**
 * Predictions Fragment - Modern Jetpack Compose Implementation
 */
class PredictionsCompose : Fragment() {
    
    private val viewModel: PredictionsViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The context comes from requireContext(), so the view can only be created while the
        // fragment is attached.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                s_2.a
            )
        }
        
        
        // PredictionsScreen is called without parameters, so the fragment does not pass its own
        // state into the composition.
        composeView.setContent {
            PredictionsScreen()
        }
        
        // The returned ComposeView becomes the fragment's view for as long as that view exists.
        return composeView
    }
}
