/*
 * Runs the startup flow. The update check comes first, and onboarding cards appear only when no
 * update prompt applies or after an optional prompt is dismissed. State reaches the UI through
 * flows and LiveData. Update actions open the web URL, the app store, or the system update screen.
 * Permission callbacks set the push opt-in, send one analytics event per card, and rewrite the
 * push card once a choice exists. The pushPrefSet flag ties setPushEnabled, updatePushItemToNext
 * and reset together, and nothing shows until checkForUpdates is called.
 */
package com.garbelio.onboarding.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.domain.model.onboarding.OnBoardingMode
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.onboarding.repository.IOnBoardingRepository
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.urbanairship.automation.InAppAutomation

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class OnBoardingViewModel @Inject constructor(
    private val onBoardingRepository: IOnBoardingRepository,
    private val analyticsService: AnalyticsService,
    private val airship: AirshipPushNotifications,
    private val onBoardingModeUseCase: OnBoardingModeUseCase,
    private val appUpdateModeUseCase: AppUpdateModeUseCase,
    private val applicationStatusModel: ApplicationStatusModel,
    private val localConfiguration: ILocalConfiguration,
    private val context: Context,
    private val configurationStatusModel: IConfigurationStatusModel
) : ViewModel(), IOnBoardingInterface, IOnAppUpdate {

    companion object

    /**
     * Becomes true on the first setPushEnabled call. It is held only in this instance and is not
     * persisted.
     */
    private var pushPrefSet: Boolean = false


    /**
     * Cards currently shown. The list starts empty, and a card's position gives its screen number
     * in analytics.
     */
    private val _onBoardingItems = MutableStateFlow<List<OnBoardingItem>>(mutableListOf())
    val onBoardingItemsFlow: StateFlow<List<OnBoardingItem>> = _onBoardingItems.asStateFlow()

    private val _showOnBoarding = MutableStateFlow(false)
    val showOnBoardingFlow: StateFlow<Boolean> = _showOnBoarding.asStateFlow()

    private val _onBoardingFinished = MutableStateFlow(false)
    /**
     * Set to true when onboarding is skipped or reset. Callers observe it as LiveData.
     */
    val onBoardingFinishedLiveData: LiveData<Boolean> = _onBoardingFinished.asLiveData()

    /**
     * Any value other than NONE asks the UI to show an update prompt. It returns to NONE only
     * after an optional update is dismissed.
     */
    private val _updateType = MutableStateFlow(UpdateType.NONE)
    val updateTypeFlow: StateFlow<UpdateType> = _updateType.asStateFlow()

    /**
     * An Optional result may write the last-shown time. Repeat calls can therefore return NONE and
     * go straight to onboarding.
     */
    fun checkForUpdates () {
        handleUpdateType()
    }

    private fun handleUpdateType ()
    {
        appUpdateModeUseCase.resolveUpdateType().let { type ->
            when (type)
            {
                // Only NONE falls through to onboarding. For other types, onboarding waits for
                // onUpdateAction, which starts it only for Optional.
                UpdateType.NONE -> {
                    startOnBoarding()
                }
                else -> {
                    _updateType.value = type
                }
            }
        }
    }

    private fun startOnBoarding () {
        // Onboarding is shown only on the app's first run
        onBoardingModeUseCase.resolveOnBoardingMode(false).let { mode ->
            if (mode == OnBoardingMode.WELCOME_MODE) {
                // A null card list becomes empty. Items are set before the show flag, so the UI
                // has cards when it opens.
                _onBoardingItems.value = onBoardingRepository.getCards().orEmpty()
                _showOnBoarding.value = true

                applicationStatusModel.onBoardingDisplayed()
            } else {
                _showOnBoarding.value = false
                _onBoardingFinished.value = true
                // This path alone unpauses Airship in-app automation. The onboarding path and
                // reset leave it unchanged.
                InAppAutomation.shared().isPaused = false
            }
        }
    }

    private fun createSystemUpdateIntent(): Intent {
        val intent: Intent
        // Samsung devices get an explicit settings component for software update. Others use the
        // generic system update action. Launch failures are handled by the caller.
        if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClassName(
                "com.android.settings",
                "com.android.settings.Settings\$SoftwareUpdateSettingLaunchActivity"
            )
        } else intent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")

        return intent
    }

    private fun launchActivity(intent: Intent) {
        // Starting an activity from a context that is not an Activity requires this flag, so it is
        // added to every launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }



    private fun setPushEnabled(isEnabled: Boolean) {
        // The flag is set before the opt-in call. Any later reset then keeps this choice instead
        // of forcing push off.
        pushPrefSet = true
        airship.onPushOptInChanged(isEnabled)
    }

    private fun trackScreenView (item: OnBoardingItem)
    {
        // Screen numbers start at 1. The first card gives "Screen 1 <title>", and a card missing
        // from the list gives "Screen 0".
        val screenNumber = _onBoardingItems.value?.indexOf(item)?.plus(1)
        val screenName = "Screen ${screenNumber} ${item.title}"
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent(screenName, "On Boarding", item.primaryLabel))
    }

    override fun onUpdateAction(updateType: UpdateType) {
        when (updateType) {
            // Dismissing an optional prompt runs the onboarding decision and then clears the
            // prompt. Every other type opens the configured web URL.
            UpdateType.Optional -> {
                startOnBoarding()
                _updateType.value = UpdateType.NONE
            } else -> {
                launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(localConfiguration.webUrl)))
            }
        }
    }

    override fun openUpdateTarget(updateType: UpdateType) {
        when (updateType) {
            UpdateType.OS -> {
                // If the update screen cannot be launched, any exception falls back to the main
                // settings screen.
                try {
                    launchActivity(createSystemUpdateIntent())
                } catch (e: Exception) {
                    launchActivity(Intent(Settings.ACTION_SETTINGS))
                }
            } else -> {
                // All types other than OS open the configured app store URL.
                launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(localConfiguration.appStoreURL)))
            }
        }
    }

    override fun getUpdateMessage(updateType: UpdateType): UpdateMessage? {
        // The argument is ignored. The current configured message is returned whatever type is
        // passed.
        return configurationStatusModel.updateMessage
    }

    override fun onPermissionGranted(item: OnBoardingItem) {
        // Only the push card changes the opt-in. Every card, granted or denied, is tracked.
        if (item.permission.isNotEmpty() && "PUSH_PREF_SET" == item.permission) {
            setPushEnabled(true)
        }
        trackScreenView(item)
    }

    override fun onPermissionDenied(item: OnBoardingItem) {
        if (item.permission.isNotEmpty() && "PUSH_PREF_SET" == item.permission) {
            setPushEnabled(false)
        }

        trackScreenView(item)
    }

    /**
     * Once the push preference has been set, replaces the push permission card
     * with a copy whose button reads "Next".
     */
    override fun updatePushItemToNext(item: OnBoardingItem) {
        // Does nothing unless this is the push card and a choice has been recorded.
        if (item.permission == "PUSH_PREF_SET" && pushPrefSet) {
            val pushOnBoardingItem = OnBoardingItem(item.title, item.description, item.resource, item.minSdk,
                "Next", "", "", item.footer)

            val onBoardingItems: MutableList<OnBoardingItem> = mutableListOf()
            // Order is kept and every push card is swapped. For example, [A, push, B] becomes [A,
            // push copy, B].
            _onBoardingItems.value?.forEach { existingItem ->
                if (existingItem.permission == "PUSH_PREF_SET") {
                    onBoardingItems.add(pushOnBoardingItem)
                } else {
                    onBoardingItems.add(existingItem)
                }
            }

            // Assigning a new list publishes the replacement to collectors.
            _onBoardingItems.value = onBoardingItems.toList()
        }
    }

    override fun reset() {
        _onBoardingItems.value = emptyList()
        _showOnBoarding.value = false
        // If the user never chose, push is opted out before onboarding is marked finished.
        if (!pushPrefSet) {
            setPushEnabled(false)
        }
        _onBoardingFinished.value = true
    }

}
