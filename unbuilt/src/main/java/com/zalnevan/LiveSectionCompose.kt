/*
 * A Fragment that shows LiveSectionScreen inside a ComposeView. The view is created in
 * onCreateView with strategy s_2.a and returned as the fragment's root view.
 */
package com.zalnevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.Fragment

class LiveSectionCompose : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView takes the fragment's context, so this only runs once the fragment is
        // attached.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                s_2.a
            )
        }
        
        // The composable receives no parameters from the fragment, so any state it needs comes
        // from elsewhere.
        composeView.setContent {
            LiveSectionScreen()
        }
        
        
        return composeView
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
}
