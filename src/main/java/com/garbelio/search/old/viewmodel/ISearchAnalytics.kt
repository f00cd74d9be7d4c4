/*
 * Declares a marker interface with no members, implemented by SearchViewModel.
 */
package com.garbelio.search.old.viewmodel

interface ISearchAnalytics
