/*
 * Implements ISearchbarViewModel with no state: focus reads false and the search text reads empty.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.compose.ui.text.input.TextFieldValue

import com.garbelio.domain.repository.toolbar.ISearchbarViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BlankToolbarViewModel: ISearchbarViewModel {
	/**
	 * The getter builds a new flow on every read, so no two reads share an instance.
	 */
	override val focusFlow: StateFlow<Boolean>
		get() = MutableStateFlow(false)
	override val searchFlow: StateFlow<TextFieldValue>
		get() = MutableStateFlow(TextFieldValue(""))

	/**
	 * The setters ignore their arguments, so no call changes what the flows report.
	 */
	override fun setViewModel(value: ISearchbarViewModel?) {}
	override fun setSearchTerm(term: TextFieldValue) {}
	override fun setFocused(focused: Boolean) {}
}
