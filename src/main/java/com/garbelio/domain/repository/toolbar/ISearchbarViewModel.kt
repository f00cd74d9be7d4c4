package com.garbelio.domain.repository.toolbar

import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

/*
* Interface to represent the Searchbar ViewModel, to be implemented by entities with a search bar in their toolbar
*/
interface ISearchbarViewModel {
    val focusFlow: StateFlow<Boolean>
    val searchFlow: StateFlow<TextFieldValue>

    /**
     * TextFieldValue carries the selection and composition along with the text.
     */
    fun setSearchTerm(term: TextFieldValue)
    fun setFocused(value: Boolean)
    fun setViewModel(value: ISearchbarViewModel?)
}
