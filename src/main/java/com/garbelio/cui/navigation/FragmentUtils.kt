/*
 * Finds the top fragment: the one tagged with the newest back-stack entry's name, otherwise the
 * first fragment that is not hidden.
 */
package com.garbelio.cui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun getCurrentTopFragment(fm: FragmentManager): Fragment? {
    val i = fm.backStackEntryCount
    if (i > 0) {
        val topBackStack = fm.getBackStackEntryAt(i - 1)
        return fm.findFragmentByTag(topBackStack.name)
    }
    var fragmentInStack = fm.fragments
    return fragmentInStack.find { !it.isHidden }
}
