/*
 * Hilt view model for modal state that keeps a private toolbar end icon, starting as NONE, and a
 * title, starting as an empty string.
 */
package com.garbelio.webview.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.webview.core.TVGModalViewModelInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TVGModalViewModel @Inject constructor(): ViewModel(), TVGModalViewModelInterface {
	private var toolbarEndIcon: ToolbarEndIcon = ToolbarEndIcon.NONE
	private var title: String = ""
}
