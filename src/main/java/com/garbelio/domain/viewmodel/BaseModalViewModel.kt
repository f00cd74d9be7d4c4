/*
 * Base view model for modal screens that pops one entry off the modal navigation stack through the
 * shared navigation repository. It does nothing when no modal nav controller is set.
 */
package com.garbelio.domain.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.utils.navigation.singlePopBackStack
import javax.inject.Inject

open class BaseModalViewModel @Inject constructor(private val navigationRepository: INavigationRepository) : ViewModel() {
    fun popBackStack() {
        navigationRepository.modalNavController?.singlePopBackStack()
    }
}
