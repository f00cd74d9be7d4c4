/*
 * Holds the search bar's focus and typed text as state flows. It also registers a search bar view
 * model with IToolbarRepository, whose getSearchViewModel is what ToolbarViewModel exposes.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SearchBarViewModel @Inject constructor(private val toolbarRepository: IToolbarRepository): ViewModel(), ISearchbarViewModel {

    /**
     * Both states start empty: unfocused and an empty TextFieldValue. The public flows expose them
     * read-only.
     */
    private val focusState = MutableStateFlow(false)
    private val searchState = MutableStateFlow(TextFieldValue(""))

    override val focusFlow: StateFlow<Boolean>
        get() = focusState

    override val searchFlow: StateFlow<TextFieldValue>
        get() = searchState

    override fun setFocused(focus: Boolean) {
        focusState.value = focus
    }

    override fun setSearchTerm(term: TextFieldValue) {
         // StateFlow skips emission when the new value equals the current one, so setting the same
         // value again doesn't notify collectors.
         searchState.value = term
    }

    override fun setViewModel(viewModel: ISearchbarViewModel?) {
        toolbarRepository.setSearchViewModel(viewModel)
    }

}
