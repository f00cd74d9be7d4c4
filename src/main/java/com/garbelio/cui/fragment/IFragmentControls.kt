/*
 * Optional fragment hooks; both default to doing nothing unless overridden.
 */
package com.garbelio.cui.fragment

interface IFragmentControls {
    fun resetFragment() {}
    fun refreshContent() {}
}
