/*
 * Hosts a Compose modal web screen inside a fragment. It reads the "url" argument, gives it to a
 * Hilt-provided ModalWebViewModel and renders ModalWebScreen with that model. The viewModel field
 * is assigned only while the content composes, so as a lateinit property, reading it earlier
 * throws.
 */
package com.garbelio.cui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.webview.ui.ModalWebScreen
import com.garbelio.webview.viewmodel.ModalWebViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CUIWebViewFragment : Hilt_CUIWebViewFragment() {
    lateinit var viewModel: ModalWebViewModel

    /**
     * Does not call super, so nothing is written to the saved-state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument or a missing "url" key both produce an empty string.
        val url = arguments?.getString("url", "") ?: ""
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // Runs each time this content composes, calling updateLink before goBack every
                    // time, not only once.
                    viewModel = hiltViewModel<ModalWebViewModel>().apply{
                        this.updateLink(url)
                        this.goBack()
                    }
                    ModalWebScreen(viewModel)
                }
            }
        }
    }

}
