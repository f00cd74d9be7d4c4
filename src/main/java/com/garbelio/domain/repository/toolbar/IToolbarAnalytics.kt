package com.garbelio.domain.repository.toolbar

/*
* Interface for the Toolbar analytics object
* */
interface IToolbarAnalytics {
    /**
     * Reports a tap on the search bar, tagged with the given category.
     */
    fun searchBarClicked(category: String)
}
