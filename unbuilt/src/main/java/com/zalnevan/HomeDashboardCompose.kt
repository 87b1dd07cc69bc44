/*
 * A Fragment whose view is a ComposeView showing HomeScreen. The ComposeView is created in
 * onCreateView with the composition strategy s_2.a, then given its content and returned as the
 * fragment's root view.
 */
package com.zalnevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.s_2
import androidx.fragment.app.Fragment

class HomeDashboardCompose : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, so this view can only be built
        // while the fragment is attached.
        val composeView = ComposeView(requireContext()).apply {
            // The strategy is set before setContent, so it governs when the composition started
            // below is disposed.
            setViewCompositionStrategy(
                s_2.a
            )
        }
        
        arguments?.let { args ->
            val title = args.getString("title")
            val body = args.getString("body")
            val buttonText = args.getString("button_text")
            val link = args.getString("link")
        }
        
        // HomeScreen is called with no arguments, so nothing from the fragment's arguments bundle
        // reaches it.
        composeView.setContent {
            HomeScreen()
        }
        
        return composeView
    }
}
