/*
 * Hosts TransfersScreen in a ComposeView that onCreateView builds with the composition strategy
 * s_2.a and returns as the fragment's root view.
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
 * Transfers Fragment - Modern Jetpack Compose Implementation
 */
class TransfersCompose : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built from requireContext(), so the fragment must be attached at this point.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(s_2.a)
        }

        // TransfersScreen is called with no arguments from the fragment.
        composeView.setContent {
            TransfersScreen()
        }

        return composeView
    }
}
