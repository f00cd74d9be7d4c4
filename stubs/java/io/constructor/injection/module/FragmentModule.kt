// Stand-in for Constructor's io.constructor.injection.module.FragmentModule, whose provider factories the tree holds.
package io.constructor.injection.module

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentModule(private val fragment: Fragment) {
    fun provideFragment(): Fragment = fragment

    fun provideActivity(): FragmentActivity = fragment.requireActivity()

    fun provideContext(): Context = fragment.requireContext()
}
