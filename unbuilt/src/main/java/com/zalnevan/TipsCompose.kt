/*
 * A Fragment that shows TipsScreenStandalone in a ComposeView. onCreateView builds the view with
 * the composition strategy s_2.a and returns it as the root view.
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
import com.dorreria.TipsViewModel

class TipsCompose : Fragment() {

    private val viewModel: TipsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() means this throws if the fragment is not attached when its view is
        // created.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(s_2.a)
        }
        // TipsScreenStandalone receives no parameters from this fragment.
        composeView.setContent {
            TipsScreenStandalone()
        }
        return composeView
    }
}
