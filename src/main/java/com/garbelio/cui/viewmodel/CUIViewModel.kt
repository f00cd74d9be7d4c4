/*
 * Runs a chat-style conversation screen by keeping an in-memory list of conversation items and
 * publishing a snapshot of it, plus "thinking" indicators, through conversationData. User actions
 * such as free text, options, list rows, order items and quick-menu entries add the user's
 * message, remove stale option or list items, and then either ask the repository for the next
 * intent through progressConversation or open a URL through the coordinator. When a URL is opened
 * while a follow-up intent is pending, storedNextStep keeps that intent until returnToConversation
 * resumes the chat. Coroutine failures and remote errors become bot messages in the chat. The
 * lateinit coordinator and notification must be assigned before any method that uses them runs.
 */
package com.garbelio.cui.viewmodel

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbelio.chat.R
import com.garbelio.cui.model.ConversationTracking
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.repository.ICUIRepository
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.data.chat.ConversationalList
import com.garbelio.data.chat.ConversationalListItem
import com.garbelio.data.chat.ConversationalOption
import com.garbelio.data.chat.ConversationalOptions
import com.garbelio.data.chat.ConversationalOrderItem
import com.garbelio.data.chat.ConversationalOrderParcel
import com.garbelio.data.chat.ConversationalOrders
import com.garbelio.data.chat.ConversationalThinkingEntity
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.LiveEvent
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel

import java.sql.Timestamp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dagger's Lazy wrapper means the network utility is only obtained when showError first calls
 * get().
 */
@HiltViewModel
class CUIViewModel @Inject constructor(
    private val repository: ICUIRepository,
    private val networkUtils: Lazy<INetworkUtils>,
    private val sessionRepository: SessionRepository,
    private val configurationRepository: IConfigurationRepository,
    internal val localConfiguration: ILocalConfiguration
) : ViewModel() {

    /**
     * Read once at construction, whereas getConfigModel reads the repository on every call, so
     * requestUrl checks the blocklist against this captured model and checks transaction URLs
     * against a fresh read.
     */
    internal val configurationModel: IConfigurationStatusModel = configurationRepository.configurationModel

    /**
     * This is the working list that every mutation edits, while observers only ever receive copies
     * made by postConversation.
     */
    @get:VisibleForTesting
    val conversation: MutableList<ConversationBase> = ArrayList()
    /**
     * Each post replaces the value with a new ArrayList, so a published list is never the same
     * object as the working conversation.
     */
    val conversationData = MediatorLiveData<MutableList<ConversationBase>>()
    /**
     * Wrapped in LiveEvent so each copied account number or emotion reaches observers as a one-off
     * event.
     */
    val clipboard = MutableLiveData<LiveEvent<String>>()
    val emotionEvent = MutableLiveData<LiveEvent<String>>()

    /**
     * Passed to every repository call, and set back to empty by startConversation and by the
     * "StartNewConversation" option action.
     */
    var conversationID: String = ""
    /**
     * When this is null or empty, optionSelected removes existing option buttons before it handles
     * the choice.
     */
    var trackMessageID: String? = ""

    val analyticsTag = "CUI"
    private var trackingStringBuilder = MAIN_MENU_STRING
    var conversationalTracking: ConversationTracking? = null

    lateinit var coordinator: ICoordinator
    lateinit var notification: INotificationCoordinator

    /**
     * Both fields hold the millisecond time at which thinking started, and 0 means "not thinking";
     * getTimeOffset measures the bot's delay from botThinking.
     */
    private var userThinking = 0L
    private var botThinking = 0L

    /**
     * An intent saved while a URL is open, to be run by returnToConversation when the user comes
     * back.
     */
    var storedNextStep: NextStep? = null

    class NextStep(
        val intent: String = "",
        val entity: Map<String, String> = emptyMap()
    )

    /**
     * Any exception thrown while collecting the repository flow ends up here and is shown as the
     * generic error with position 0.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        criticalError(throwable, 0)
    }

    /**
     * Option buttons are removed first, so only the newest set is ever shown, and a new list
     * replaces any earlier list; a bot element then drives the avatar face and any hint action
     * before the snapshot is posted.
     */
    internal fun addToConversation(convo: ConversationBase) {
        clearAllOptionButtons()

        if (convo is ConversationalList) {
            conversation.removeAll { it is ConversationalList }
        }

        conversation.add(convo)

        if (convo is ConversationalElement) {
            val element = convo
            if (element.fromTheBot) {
                triggerFacialExpression(element.tone)

                if (element.action != null && element.action?.isNotEmpty() == true) {
                    handleAction(element.action!!)
                }
            }
        }

        postConversation()
    }

    /**
     * Returns the "next" intent of the last item when that item is a ConversationalElement, and ""
     * when the list is empty or ends with another type such as options.
     */
    private fun checkConversationIntent(): String {
        return (if (conversation.isNotEmpty()) (conversation.last() as? ConversationalElement)?.next else null) ?: ""
    }

    private fun clearAllOptionButtons() {
        conversation.removeAll { it is ConversationalOptions }
    }

    /**
     * pos marks the call site: 0 comes from the coroutine handler and 1 to 4 from the selection
     * handlers. Both thinking states are cleared so no indicator is left on screen under the error
     * message, and a missing user gives an empty name.
     */
    internal fun criticalError(throwable: Throwable, pos: Int) {
        System.out.println("CRITICAL ERROR CUI $pos")
        setBotThinking(0L)
        setUserThinking(0L)
        userIsTyping(false)
        logError(logTag(), throwable)
        val user = sessionRepository.user
        addToConversation(
            ConversationalElement(
                tone = "SDCUIAnimationShock",
                resourceId = R.string.cui_generic_error,
                dynamicContent = user?.firstName ?: ""
            )
        )
    }

    private fun getConfigModel(): IConfigurationStatusModel {
        return configurationRepository.configurationModel
    }

    // Bot replies are held back until the bot has been "thinking" for at least MINIMUM_THINKING_TIME_FOR_BOT
    internal fun getTimeOffset(element: ConversationBase): Long {
        // For example, if the bot started thinking at 10,000 ms and the reply is at 10,500 ms, the
        // lag is 500 and the offset is 1,300; with a lag of 2,000 the offset is 0. User messages
        // wait 100 ms, options and lists 1,000 ms, orders 0 ms, and any other type 0 ms.
        if (element is ConversationalElement) {
            return if (element.fromTheBot) {
                val serverLag = Timestamp(System.currentTimeMillis()).time - botThinking
                if (serverLag < MINIMUM_THINKING_TIME_FOR_BOT) {
                    MINIMUM_THINKING_TIME_FOR_BOT - serverLag
                } else {
                    0L
                }
            } else {
                100
            }
        } else if (element is ConversationalOptions) {
            return OPTIONS_ELEMENT_DELAY
        } else if (element is ConversationalList) {
            return OPTIONS_ELEMENT_DELAY
        } else if (element is ConversationalOrders) {
            return ORDERS_ELEMENT_DELAY
        }
        return 0
    }

    /**
     * The "id" entry picks which view the hint bubble points at, an unknown id does nothing, and a
     * missing "title" gives an empty label; delay and duration are passed as resource ids.
     */
    private fun handleAction(map: Map<*, *>) {
        val action = map["id"]

        when (action) {
            "showTypingWindowBubble" -> notification.notify(
                NotificationDetail.Hint(
                    label = map["title"]?.toString() ?: "",
                    delay = R.integer.cui_hint_title,
                    duration = R.integer.cui_hint_detail,
                    target = R.id.typingWindow,
                    pointingUp = false
                )
            )
            "showMenuBubble" -> notification.notify(
                NotificationDetail.Hint(
                    label = map["title"]?.toString() ?: "",
                    delay = R.integer.cui_hint_title,
                    duration = R.integer.cui_hint_detail,
                    target = R.id.menuButton,
                    pointingUp = false,
                    extraPadding = 16
                )
            )
            "showCloseButtonBubble" -> notification.notify(
                NotificationDetail.Hint(
                    label = map["title"]?.toString() ?: "",
                    delay = R.integer.cui_hint_title,
                    duration = R.integer.cui_hint_detail,
                    target = R.id.closeButton,
                    pointingUp = true,
                    extraPadding = 8
                )
            )
        }
    }

    /**
     * The bot indicator is added before the user indicator, and each is added only while its
     * timestamp is non-zero; an entry is marked as from the bot when its value equals botThinking.
     */
    private fun postConversation() {
        val convo = ArrayList(conversation)

        listOf(botThinking, userThinking).asSequence().filter { it != 0L }.forEach {
            convo.add(ConversationalThinkingEntity(isFromTheBot = it == botThinking))
        }

        conversationData.value = convo
    }

    @SuppressLint("CheckResult")
    internal fun setBotThinking(value: Long) {
        // State changes only on a move between zero and non-zero, so a second non-zero value keeps
        // the first start time; for example, setBotThinking(5000) while already at 3000 is
        // ignored. The list is posted 100 ms later inside viewModelScope.
        if ((value == 0L) != (botThinking == 0L)) {
            botThinking = value
            viewModelScope.launch {
                delay(100)
                postConversation()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setUserThinking(value: Long) {
        if ((value == 0L) != (userThinking == 0L)) {
            userThinking = value
            viewModelScope.launch {
                delay(100)
                postConversation()
            }
        }
    }

    /**
     * For the order callers this is true when the conversation is empty, or when the last item is
     * neither options nor an element and the bot is not thinking.
     */
    private fun shouldStoreNextStep(currentItem: Any?): Boolean {
        val next = if (conversation.isEmpty()) {
            true
        } else {
            val base = conversation.last()
            ((base == currentItem || currentItem is ConversationalOrderItem || currentItem is ConversationalOrderParcel)
                    && base !is ConversationalOptions
                    && botThinking == 0L
                    && base !is ConversationalElement)
        }

        return next
    }

    /**
     * Network reachability is checked first, so being offline shows the network message whatever
     * the code is. SD205 times out the session, marks the next launch as the first of its session
     * and closes the screen without adding a message; SD850 and SD999 show the server's own text;
     * 500 and unknown codes show the generic message.
     */
    internal fun showError(error: IRemoteError) {
        val user = sessionRepository.user

        val errorString = error.errorCode
        println("ERROR CODE FOR CUI $errorString")

        val element: ConversationalElement? =
            when {
                !networkUtils.get().isNetworkReachable() ->
                    ConversationalElement(
                        tone = "SDCUIAnimationShock",
                        resourceId = R.string.cui_network_error,
                        dynamicContent = user?.firstName ?: ""
                    )

                errorString == "500" ->
                    ConversationalElement(
                        tone = "SDCUIAnimationShock",
                        resourceId = R.string.cui_generic_error,
                        dynamicContent = user?.firstName ?: ""
                    )

                errorString == "SD205" -> {
                    localConfiguration.isFirstLaunchPerSession = true
                    sessionRepository.timedOut()
                    closeCUI()
                    null
                }

                errorString == "SD850" ->
                    ConversationalElement(
                        tone = "SDCUIAnimationShock",
                        message = error.errorMessage
                    )

                errorString == "SD999" ->
                    ConversationalElement(
                        tone = "SDCUIAnimationShock",
                        message = error.errorMessage
                    )

                else -> {
                    logError(logTag(), Error("Unknown Error Handled, using generic error string, code: $errorString"))
                    ConversationalElement(
                        tone = "SDCUIAnimationShock",
                        resourceId = R.string.cui_generic_error,
                        dynamicContent = user?.firstName ?: ""
                    )
                }

            }

        if (element != null) {
            addToConversation(element)
        }
    }

    private fun triggerFacialExpression(emotion: String) {
        emotionEvent.value = LiveEvent(emotion)
    }

    fun callNumber(number: String) {
        coordinator.onEvent(CUICoordinatorEvent.SelectedPhoneLink(number))
    }

    /**
     * Thinking indicators are still appended by postConversation, so a pending bot reply keeps
     * showing its indicator.
     */
    fun clearAllMessages() {
        conversation.clear()
        postConversation()
    }

    fun closeCUI() {
        coordinator.stop()
    }

    fun dismissHintViews() {
        notification.dismissHints()
    }

    /**
     * Blank input is ignored. The intent is read before the user's element is added, so it still
     * comes from the earlier last item, which is often the bot's prompt.
     */
    fun freeTextInput(input: String) {
        if (input.isNotBlank()) {
            conversation.removeAll { it is ConversationalList }
            setUserThinking(0L)
            progressConversation(checkConversationIntent(), input)
            addToConversation(ConversationalElement(message = input, fromTheBot = false))
        }
    }

    fun initialiseAvatarFace() {
        triggerFacialExpression("SDCUIAnimationWink")
    }

    /**
     * With a URL, the row's next intent is held until the user returns; without one, it is sent
     * straight away, even when it is empty.
     */
    fun listElementSelected(item: ConversationalListItem) {
        try {
            setUserThinking(0L)
            conversation.removeAll { it is ConversationalList }
            addToConversation(ConversationalElement(item.text, fromTheBot = false))

            if (item.url.isNotEmpty()) {
                if (item.nextIntent.isNotEmpty()) {
                    storedNextStep = NextStep(intent = item.nextIntent)
                }
                requestUrl(item.url)
            } else {
                progressConversation(item.nextIntent)
            }
        } catch (throwable: Throwable) {
            criticalError(throwable, 4)
        }
    }

    /**
     * Without a nav option the screen closes. With a URL the next step is stored and the page
     * opens; otherwise the option's action runs and then its next intent, if any, is sent.
     */
    fun optionSelected(option: ConversationalOption) {
        try {
            if (trackMessageID.isNullOrEmpty()) {
                clearAllOptionButtons()
            }

            if (option.response.isNotEmpty()) {
                setUserThinking(0L)
                addToConversation(ConversationalElement(option.response, fromTheBot = false))
            }
            if (!option.hasNavOption) {
                closeCUI()
            } else if (option.url.isNotEmpty()) {
                if (option.next.isNotEmpty()) {
                    storedNextStep = NextStep(intent = option.next, entity = option.entity)
                    // Clearing "next" on earlier elements that carry the same intent stops
                    // freeTextInput from picking that intent up again through
                    // checkConversationIntent.
                    val list = conversation.filter { ((it as? ConversationalElement)?.next ?: "") == option.next }
                    list.forEach { (it as? ConversationalElement)?.next = "" }
                }

                requestUrl(option.url)
            } else {
                val user = sessionRepository.user
                when (option.retrieveAction()) {
                    "StartNewConversation" -> conversationID = ""
                    "CloseCUI" -> closeCUI()
                    "SDCUIActionCopyText" -> clipboard.value = LiveEvent(
                        user?.accountNumber ?: "")
                    else -> logError(logTag(), "CUI: Unknown action request ${option.retrieveAction()}")
                }
                if (option.next.isNotEmpty()) {
                    progressConversation(option.next, entity = option.entity)
                }
            }
        } catch (throwable: Throwable) {
            criticalError(throwable, 3)
        }
    }

    /**
     * The URL is opened before the decision on whether to store the item's next step is made.
     */
    fun orderItemSelected(item: ConversationalOrderItem) {
        try {
            requestUrl(item.url)
            if (shouldStoreNextStep(item)) {
                storedNextStep = NextStep(item.next)
            }
        } catch (throwable: Throwable) {
            criticalError(throwable, 2)
        }

    }

    fun orderParcelSelected(parcel: ConversationalOrderParcel) {
        try {
            requestUrl(parcel.url)
            if (shouldStoreNextStep(parcel)) {
                storedNextStep = NextStep(parcel.next)
            }
        } catch (throwable: Throwable) {
            criticalError(throwable, 1)
        }
    }

    /**
     * The bot is marked as thinking from now, unless it already is, and each item the repository
     * flow emits goes to ProgressConversationCollector; failures go to errorHandler.
     */
    fun progressConversation(
        intent: String = "",
        input: String = "",
        entity: Map<String, String> = emptyMap()
    ) {
        this.setBotThinking(Timestamp(System.currentTimeMillis()).time)
        viewModelScope.launch(errorHandler) {
            repository.converse(intent, input, conversationID, entity)
                .collect(ProgressConversationCollector(this@CUIViewModel))
        }
    }

    fun quickMenuItemSelected(intent: String, message: String) {
        if (intent == WHAT_CAN_I_ASK_INTENT) {
            conversation.removeAll { it is ConversationalList }
        }

        if (message.isNotEmpty()) {
            setUserThinking(0L)
            addToConversation(ConversationalElement(message, fromTheBot = false))
        }

        progressConversation(intent)
    }

    /**
     * The stored step is consumed once and then set to null whether or not one existed.
     */
    fun returnToConversation() {
        storedNextStep?.let {storedNextStep ->
            clearAllOptionButtons()
            postConversation()
            progressConversation(storedNextStep.intent, entity = storedNextStep.entity)
        }

        storedNextStep = null
    }

    /**
     * The opening intent depends on whether onboarding has been shown before.
     */
    fun startConversation() {
        conversationID = ""
        val conversationStart = if (configurationModel.checkCUIOnBoardingShown()) {
            "startCUIExistingCustomer"
        } else {
            "startCUINewCustomer"
        }
        progressConversation(conversationStart)
    }

    /**
     * Each non-empty button text is added as a breadcrumb, for example "Main Menu" then "Orders"
     * gives "Main Menu:Orders". The restart step resets it to "Main Menu", but only when button
     * text is also given.
     */
    fun trackFlow(step: String, buttonText: String?) {
        if (buttonText != null && 0 != buttonText.length) {
            trackingStringBuilder = "$trackingStringBuilder:$buttonText"
            if (step.isNotEmpty() && RESTART_ACCOUNT == step) {
                trackingStringBuilder = MAIN_MENU_STRING
            }
        }
    }

    fun userIsTyping(typing: Boolean) {
        setUserThinking(if (typing) Timestamp(System.currentTimeMillis()).time else 0L)
    }

    /**
     * "tel:" links go out unchanged as phone links. Other paths are appended to the configured web
     * URL: a blocklisted result opens as external content using the bare path, a transaction path
     * opens as a transaction, and anything else opens as modal content, each with a no-op
     * completion callback.
     */
    private fun requestUrl(url: String) {
        if (url.startsWith("tel:")) {
            coordinator.onEvent(CUICoordinatorEvent.SelectedPhoneLink((url)))
        } else {
            val urlToCheck = localConfiguration.webUrl

            if (configurationModel.isWebUrlBlockListed(urlToCheck + url)) {
                coordinator.onEvent(CUICoordinatorEvent.SelectedExternalContent(url))
            } else {
                val complete: (Boolean) -> Unit = {}

                if (getConfigModel().isTransactionUrl(url)) {
                    coordinator.onEvent(CUICoordinatorEvent.SelectedTransaction(urlToCheck + url, complete))
                } else {
                    coordinator.onEvent(CUICoordinatorEvent.SelectedModalContent(urlToCheck + url, complete))
                }
            }
        }
    }

    companion object {
        /**
         * The bot's reply is held until it has been thinking for at least 1,800 ms.
         */
        const val MINIMUM_THINKING_TIME_FOR_BOT = 1800L

        const val WHAT_CAN_I_ASK_INTENT = "whatCanIAsk"

        private const val MAIN_MENU_STRING = "Main Menu"

        private const val RESTART_ACCOUNT = "MYACCOUNTRESTART"

        const val LIST_ELEMENT_DELAY = 1000L
        const val OPTIONS_ELEMENT_DELAY = 1000L
        const val ORDERS_ELEMENT_DELAY = 0L
    }
}
