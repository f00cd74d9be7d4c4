/*
 * State a filter button observes: changed filters and selected departments.
 */
package com.garbelio.search.search.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

interface IFilterButtonInterface {
    val filtersChanged: MutableStateFlow<Boolean>
    val hasDepartments: MutableStateFlow<Boolean>
}
