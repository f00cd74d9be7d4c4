/*
 * Backs the account-closing help screen. It handles the screen's interaction callbacks and acts as
 * the toolbar dispatcher, passing toolbar state on to the injected repository. Closing an account
 * is done by phone: the system dialer opens with the number from the configuration model.
 * Navigation goes through the navigation repository's controllers, and each navigation action does
 * nothing when the controller it needs is null.
 */
package com.garbelio.help.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IAccountCloserInteractionInterface
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The Context held here is the Hilt application context, and that field is what the lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class HelpAccountCloserViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    @ApplicationContext private val context: Context,
) : ViewModel(),
    IAccountCloserInteractionInterface,
    IToolbarDispatcher {

    /**
     * Setup Navigation Back.
     */
    fun navigateBack() {
        navigationRepository.mainNavigationController?.let { tabNavController ->
            tabNavController.singlePopBackStack()
        }
    }

    override fun onCloseAccountClicked() {
        try {
            // ACTION_DIAL only fills in the dialer, so the user still places the call. NEW_TASK is
            // required because an application context is not an Activity. If startActivity throws,
            // for example when no app handles the intent, the exception is caught and the tap does
            // nothing.
            val intent = Intent(Intent.ACTION_DIAL)
                .apply {
                    this.data =
                        Uri.fromParts("tel", configurationStatusModel.phoneNumber, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun onBackClicked() {
        // This opens the contact-numbers modal page on the modal controller rather than popping
        // the stack.
        this.navigationRepository.modalNavController?.singleNavigate(buildModalUrl("customer-care-contact-numbers.page"))
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value = value)
    }

    companion object

}
